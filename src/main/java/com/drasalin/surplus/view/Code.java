package com.drasalin.surplus.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * <b>功能描述：</b>图形验证码<br />
 * Draws the picture code that the server sent, with noise lines, so that it can be shown in an
 * ImageView. getCode() returns the same text for comparing with what the user typed.
 */
public class Code {
    private static final int WIDTH = 200;
    private static final int HEIGHT = 80;
    private static final int LINE_NUM = 5;

    private String code;
    private Random random = new Random();

    public Code(String code) {
        this.code = code == null ? "" : code;
    }

    public String getCode() {
        return code;
    }

    public Bitmap createBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(HEIGHT / 2);
        paint.setFakeBoldText(true);
        // 每个字符随机颜色、随机高低、随机倾斜
        float step = (float) WIDTH / (code.length() + 1);
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(randomColor());
            paint.setTextSkewX(random.nextFloat() - 0.5f);
            canvas.drawText(String.valueOf(code.charAt(i)), step * (i + 0.5f), HEIGHT * 0.6f + random.nextInt(HEIGHT / 4), paint);
        }
        // 干扰线
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_NUM; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    // 偏深的颜色，在浅灰底上看得清
    private int randomColor() {
        return Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150));
    }
}
