/*
 * Static helpers that load images through the Volley ImageLoader held by the VolleyClient
 * singleton. Each loadImage overload builds a listener with getImageLinseter for the target view
 * and its placeholder and error images, given as Bitmaps or resource ids. It then passes that
 * listener to get, which hands the URL, listener and size limits to the loader and returns the
 * loader's ImageContainer. Overloads without size arguments pass 0 for both limits, which Volley
 * treats as no limit on that dimension.
 */
package com.draradex.elt.passenger.http.image;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.http.VolleyClient;
import com.draradex.elt.passenger.widget.ScaleImageView;

public class ImageCacheManger {
    
    public ImageCacheManger(){
    }
    
    /**
     * Single entry point to the shared loader; the returned ImageContainer can be kept to cancel
     * the request or read the bitmap.
     */
    public static ImageContainer get(String requestUrl, ImageListener imageListener, int maxWidth, int maxHeight){
        return VolleyClient.getInstance().getImageLoader().get(requestUrl, imageListener, maxWidth, maxHeight);
    }
    
    public static ImageContainer loadImage(String requestUrl, ImageListener imageListener){
        // A width and height of 0 request the image at its decoded size, with no downscaling.
        return get(requestUrl,imageListener,0 ,0);
    }
    
    public static ImageContainer loadImage(String requestUrl,ImageView imageView,Bitmap defaultImageBitmap,Bitmap errorImageBitmap){
        return loadImage(requestUrl,VolleyClient.getInstance().getImageLinseter(imageView, defaultImageBitmap, errorImageBitmap));
    }
    
    public static ImageContainer loadImage(String requestUrl,ImageView imageView,int defaultImageResourceId,int errorImageResourceId){
        return loadImage(requestUrl,VolleyClient.getInstance().getImageLinseter(imageView, defaultImageResourceId, errorImageResourceId));
    }
    
    public static ImageContainer loadImage(String requestUrl,ScaleImageView imageView,int defaultImageResourceId,int errorImageResourceId){
        return loadImage(requestUrl,VolleyClient.getInstance().getImageLinseter(imageView, defaultImageResourceId, errorImageResourceId));
    }
    
    public static ImageContainer loadImage(String requestUrl,ImageView imageView){
        // Falls back to the built-in downloading and downloading_err drawables for the placeholder
        // and error images.
        return loadImage(requestUrl,VolleyClient.getInstance().getImageLinseter(imageView,R.drawable.downloading,R.drawable.downloading_err));      
    }
    
    public static ImageContainer loadImage(String requestUrl,ImageView imageView,Bitmap defaultImageBitmap,Bitmap errorImageBitmap,int maxWidtn,int maxHeight){
        return get(requestUrl,VolleyClient.getInstance().getImageLinseter(imageView, defaultImageBitmap, errorImageBitmap),maxWidtn,maxHeight);
    }
    
    public static ImageContainer loadImage(String requestUrl,ImageView imageView,int defaultImageResourceId,int errorImageResourceId,int maxWidtn,int maxHeight){
        return get(requestUrl,VolleyClient.getInstance().getImageLinseter(imageView, defaultImageResourceId, errorImageResourceId),maxWidtn,maxHeight);
    }
    
    public static Bitmap getBitmapFromResources(Activity act,int resId){
        Resources res =act.getResources();
        // Decodes the resource at full size with default options; BitmapFactory returns null if it
        // cannot be decoded.
        return BitmapFactory.decodeResource(res, resId);
    }
}
