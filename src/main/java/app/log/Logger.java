/*
 * Sends messages to Android's info and error logs; the two format variants drop null messages and
 * pass the rest through formatMessage, which fills "{}" slots with the given params.
 */
package app.log;

import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.regex.PatternSyntaxException;

public class Logger {

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static <T> void infoFormat(String tag, String msg, T... params) {
        if (msg != null) {
            Log.i(tag, formatMessage(msg, params));
        }
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static <T> void errorFormat(String tag, String msg, T... params) {
        if (msg != null) {
            Log.e(tag, formatMessage(msg, params));
        }
    }

    // Turns "{}" placeholders into "%s" before formatting
    private static <T> String formatMessage(String msg, T... params) {
        String message;
        try {
            msg = msg.replaceAll("\\{\\}", "%s");
            // Locale.ENGLISH keeps the output independent of the device locale; for example, "{}
            // of {}" with 3 and 5 gives "3 of 5".
            message = String.format(Locale.ENGLISH, msg, (Object[]) params);
        } catch (PatternSyntaxException | IllegalFormatException e) {
            // A bad pattern or too few params, such as "{} {}" with one value, returns this error
            // text rather than throwing out of the log call.
            return "log message error : " + e.getMessage();
        }
        return message;
    }
}
