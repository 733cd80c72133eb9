/*
 * Supplies the play-by-code screen with a QR image of a given text, the instructions string from
 * the app's resources, and the current date and time as text. The three methods are independent
 * and keep no state beyond the log tag.
 */
package com.milavo.android.ui.scenes.playbycode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;


import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.milavo.android.MyApplication;
import com.milavo.android.R;
import com.milavo.presentation.base.BaseViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class PlayByCodeViewModel extends BaseViewModel {
    public final String tag;

    public PlayByCodeViewModel() {
        this.tag = "PlayByCodeViewModel";
    }

    public final Bitmap generateQrCode(String text) {
        // The bitmap is created before encoding, so it is still returned if encoding fails with
        // WriterException, but with no pixels painted.
        Bitmap bitmap = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
        MultiFormatWriter writer = new MultiFormatWriter();

        try {
            BitMatrix bitMatrix = writer.encode(text, BarcodeFormat.QR_CODE, 500, 500);

            // Each of the 500 by 500 matrix cells maps to one pixel: set cells become black, the
            // rest white.
            for (int x = 0; x < 500; ++x) {
                for (int y = 0; y < 500; ++y) {
                    int color = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    bitmap.setPixel(x, y, color);
                }
            }
        } catch (WriterException e) {
            Log.e(this.tag, "generateQRCode :" + e.getMessage());
        }

        return bitmap;
    }

    /** How the code is played: shown above the code and its QR image. */
    public final String getInstructions() {
        return MyApplication.getAppContext().getString(R.string.play_by_code_instructions);
    }

    public final String getCurrentDateTime() {
        Calendar calendar = Calendar.getInstance();
        // The pattern gives a two-digit day and month, a four-digit year, a bar, then 24-hour
        // hours and minutes, in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy | HH:mm");
        String currentDateandTime = sdf.format(calendar.getTime()).toString();
        return currentDateandTime;
    }
}
