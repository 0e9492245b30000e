/*
 * Wraps one numeric EditText, capped at six characters, inside a LinearLayout and forwards its
 * text changes to a single OnInputListener set from outside. The constructor that takes an
 * AttributeSet lets the view be declared in a layout.
 */
package com.zendalia.chal_zhuyue.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 验证码输入框: a six-digit field that reports each change and the full code.
 */
public class VerificationCodeInputView extends LinearLayout {

    private static final int CODE_LENGTH = 6;

    private OnInputListener mListener;

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        EditText editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The cap means the length can reach six but never pass it, and reaching six is when
        // onComplete fires.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Until a listener is set, typing is not reported at all.
                if (mListener == null) {
                    return;
                }
                // onInput fires on every change, deletions included. onComplete fires whenever a
                // change leaves six characters, so deleting the sixth digit and typing it again
                // reports the code twice.
                mListener.onInput();
                if (s.length() == CODE_LENGTH) {
                    mListener.onComplete(s.toString());
                }
            }
        });
    }

    public void setOnInputListener(OnInputListener listener) {
        mListener = listener;
    }

    public interface OnInputListener {
        void onComplete(String code);

        void onInput();
    }
}
