/*
 * Connects the invoice form's views to MakeInvoiceActivity. Each of the eleven views is looked up
 * by id, cast to its field's type and assigned, and the submit button also forwards taps to the
 * activity's OnClick. unbind nulls the same eleven fields so the activity stops referencing them.
 */
package com.draradex.elt.passenger.ui.navicenter.makeinvoice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draradex.elt.passenger.R;

public class MakeInvoiceActivity$$ViewBinder<T extends MakeInvoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws with its quoted description if the id is missing from the source, so all
    // eleven views are required in the layout.
    view = finder.findRequiredView(source, R.id.makeinvoice_img_left_invoice_title, "field 'tvImgTitle'");
    target.tvImgTitle = finder.castView(view, R.id.makeinvoice_img_left_invoice_title, "field 'tvImgTitle'");
    view = finder.findRequiredView(source, R.id.makeinvoice_img_left_invoice_receive, "field 'tvImgReceive'");
    target.tvImgReceive = finder.castView(view, R.id.makeinvoice_img_left_invoice_receive, "field 'tvImgReceive'");
    view = finder.findRequiredView(source, R.id.makeinvoice_img_left_invoice_phone, "field 'tvImgPhone'");
    target.tvImgPhone = finder.castView(view, R.id.makeinvoice_img_left_invoice_phone, "field 'tvImgPhone'");
    view = finder.findRequiredView(source, R.id.makeinvoice_et_invoice_phone, "field 'etInvoicePhone'");
    target.etInvoicePhone = finder.castView(view, R.id.makeinvoice_et_invoice_phone, "field 'etInvoicePhone'");
    view = finder.findRequiredView(source, R.id.makeinvoice_et_invoice_title, "field 'etInvoiceTitle'");
    target.etInvoiceTitle = finder.castView(view, R.id.makeinvoice_et_invoice_title, "field 'etInvoiceTitle'");
    view = finder.findRequiredView(source, R.id.makeinvoice_tv_invoice_price, "field 'tvInvoicePrice'");
    target.tvInvoicePrice = finder.castView(view, R.id.makeinvoice_tv_invoice_price, "field 'tvInvoicePrice'");
    view = finder.findRequiredView(source, R.id.makeinvoice_et_invoice_receive, "field 'etInvoiceReceive'");
    target.etInvoiceReceive = finder.castView(view, R.id.makeinvoice_et_invoice_receive, "field 'etInvoiceReceive'");
    view = finder.findRequiredView(source, R.id.makeinvoice_img_left_invoice_address, "field 'tvImgAddress'");
    target.tvImgAddress = finder.castView(view, R.id.makeinvoice_img_left_invoice_address, "field 'tvImgAddress'");
    // The layout must define this exact id, makeinvoice_et_invoice_addess, for the address field.
    view = finder.findRequiredView(source, R.id.makeinvoice_et_invoice_addess, "field 'etInvoiceAddress'");
    target.etInvoiceAddress = finder.castView(view, R.id.makeinvoice_et_invoice_addess, "field 'etInvoiceAddress'");
    view = finder.findRequiredView(source, R.id.makeinvoice_et_invoice_remark, "field 'etInvoiceremark'");
    target.etInvoiceremark = finder.castView(view, R.id.makeinvoice_et_invoice_remark, "field 'etInvoiceremark'");
    // One lookup serves both the field and the click handler, so its description names both uses.
    view = finder.findRequiredView(source, R.id.makeinvoice_submit, "field 'btnSubmit' and method 'OnClick'");
    target.btnSubmit = finder.castView(view, R.id.makeinvoice_submit, "field 'btnSubmit'");
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // quick double tap does not call OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Clears every field bound above, in any order, since none depends on another.
   */
  @Override public void unbind(T target) {
    target.tvImgTitle = null;
    target.tvImgReceive = null;
    target.tvImgPhone = null;
    target.etInvoicePhone = null;
    target.etInvoiceTitle = null;
    target.tvInvoicePrice = null;
    target.etInvoiceReceive = null;
    target.tvImgAddress = null;
    target.etInvoiceAddress = null;
    target.etInvoiceremark = null;
    target.btnSubmit = null;
  }
}
