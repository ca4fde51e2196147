/*
 * Formats card-number input in an EditText into groups of four characters separated by single
 * spaces. A TextWatcher registered by the constructors does the work in onTextChanged. When an
 * edit lands before the end of the text, or typing at the end makes the length a multiple of five,
 * it strips all spaces and rebuilds the grouping. It then swaps the new text in with the watcher
 * detached and places the cursor. getTextWithoutSpace returns the entry with the spaces removed.
 */
package com.drasalin.surplus.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * <b>功能描述：</b>银行卡号自定义输入框，自动四位一隔<br />
 */
public class CardInputEditText extends EditText {

    /**
     * Kept in a field so the same instance can be removed and re-added around its own setText
     * call.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * 空格以及光标的处理
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if (s == null)
                return;

            // 改动后光标是否不在字尾
            boolean isMiddle = (start + count) < s.length();
            // 字尾输入时是否需要插入空格
            boolean isNeedSpace = (!isMiddle) && (s.length() > 0)
                    && (s.length() % 5 == 0);

            // 去除空格，每隔四个插入空格
            if (isMiddle || isNeedSpace) {
                // 空格
                String chSpace = " ";
                // 去除空格
                String newSpace = s.toString().replace(chSpace, "");
                // Example: typing a ninth digit after 1234 5678 gives 1234 56789, length 10 with
                // the edit at the end, so it is rebuilt as 1234 5678 9; an end edit giving length
                // 7 is left untouched.
                int txtLen = newSpace.length();
                StringBuilder retSb = new StringBuilder();
                // Walks the stripped text in steps of four, putting a space before every chunk but
                // the first and letting the last chunk be shorter.
                for (int i = 0; i < txtLen; i += 4) {
                    if (i > 0)
                        retSb.append(chSpace);
                    if ((i + 4) <= txtLen)
                        retSb.append(newSpace.substring(i, i + 4));
                    else
                        retSb.append(newSpace.substring(i, txtLen));
                }
                // Detaching first stops setText from re-entering this method; the watcher is
                // re-added only after the cursor has been placed.
                removeTextChangedListener(watcher);
                setText(retSb);

                // 中间内容空格处理&&单个字符增删
                if (isMiddle && (count <= 1)) {
                    if (isMiddle) {
                        if (count == 0) {// 单个删除
                            // Deleting the 5 in 1234 5678 gives start 5 and before 1, so (5-1+1)%5
                            // is 0 and the cursor goes to 4, just before the space in 1234 678.
                            if (((start - before + 1) % 5) == 0) {// 若是空格位
                                int index = (start - before) > 0 ? (start - before)
                                        : 0;
                                setSelection(index);// 光标位于空格前一位
                            } else {
                                // 当前光标位
                                int curPos = start - before + 1;
                                setSelection((curPos) > retSb.length() ? retSb
                                        .length() : (curPos));
                            }
                        } else {// 单个插入
                            // Inserting x at index 4 of 1234 5678 gives start 4, count 1, before
                            // 0, so 5%5 is 0 and the cursor goes to 6, right after x in 1234 x567
                            // 8.
                            if (((start - before + count) % 5) == 0) {// 若是空格位
                                int curOffSet = start + count - before + 1;
                                setSelection(curOffSet < retSb.length() ? curOffSet
                                        : retSb.length());// 光标位于空格后一位
                            } else {
                                setSelection(start + count - before);
                            }
                        }
                    }
                } else {
                    // 光标处于字尾&&[复制&粘贴]
                    setSelection(retSb.length());
                }
                addTextChangedListener(watcher);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public CardInputEditText(Context ctx) {
        this(ctx, null);
    }

    public CardInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.addTextChangedListener(watcher);
    }

    public CardInputEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.addTextChangedListener(watcher);
    }

    /**
     * 获取输入的银行卡号
     */
    public String getTextWithoutSpace() {
        // Removes every space, so a value shown as 1234 5678 9 comes back as 123456789.
        return super.getText().toString().replace(" ", "");
    }

}
