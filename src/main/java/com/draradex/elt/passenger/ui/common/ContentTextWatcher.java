/*
 * Strips every character outside the Basic Multilingual Plane from an EditText after each edit,
 * then moves the cursor to the end.
 */
package com.draradex.elt.passenger.ui.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入内容监听：去掉输入中的表情等四字节字符（服务器无法保存），光标移到末尾
 */
public class ContentTextWatcher implements TextWatcher {

    private EditText editText;

    public ContentTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // The character class matches surrogate code units, which Java uses to encode characters
        // outside the Basic Multilingual Plane. For example, "a😀b" becomes "ab".
        String content = text.replaceAll("[\\uD800-\\uDFFF]", "");
        if (!content.equals(text)) {
            // 替换会再次回调本方法，此时已无可去掉的字符
            s.replace(0, s.length(), content);
            // After the replacement, the cursor would otherwise land elsewhere, so it is moved to
            // the end.
            editText.setSelection(s.length());
        }
    }
}
