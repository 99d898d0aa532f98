package com.dorderel.fivecattle;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command's host: Robolectric stands in for the Android device. It runs one session (StartRun) that
 * starts the backend stand-in, points the app at it and launches the manifest's launcher activity.
 * Arguments: "confirm" presses the consent dialog's confirm button.
 */
public class Start {
    public static void main(String[] args) {
        for (String arg : args) {
            if ("confirm".equals(arg)) {
                System.setProperty("start.confirm", "true");
            }
        }
        Result result = JUnitCore.runClasses(StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
