package com.torletor.worldapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in its host, Robolectric: the app-config stand-in runs on this machine (stopped
 * after), the manifest's launcher activity starts, the splash works until the next screen shows,
 * that screen has five seconds to load the custom ads' images from the stand-in, and then its
 * visible texts are printed and its picture written to target/start.png (a dialog over it to
 * target/start-dialog.png).
 * Run with: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        serve("stubs/appdetail/apps.json");
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        for (int i = 0; next != null && i < 3; i++) {
            screen = start(next);
            System.out.println("Showing " + screen.getLocalClassName());
            next = null;
            for (int wait = 0; wait < 100 && next == null && !screen.isFinishing(); wait++) {
                Thread.sleep(50);
                idle(100);
            }
            next = next();
        }
        printTexts(screen.getWindow().getDecorView());
        writePng(screen.getWindow().getDecorView(), "target/start.png");
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            System.out.println("Over it, a dialog:");
            printTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            writePng(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "target/start-dialog.png");
        }
    }

    private static void writePng(View view, String file) throws java.io.IOException {
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file);
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
