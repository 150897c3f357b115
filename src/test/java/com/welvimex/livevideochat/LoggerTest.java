/*
 * Checks Logger's format methods: {} placeholders are replaced in order, and a pattern with more
 * placeholders than arguments logs an error text in place of the message.
 */
package com.welvimex.livevideochat;

import app.log.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @Test
    public void placeholdersAreFilledAndBadPatternsLogAnErrorText() {
        Logger.infoFormat("LoggerTest", "{} is {} years old", "Sam", 18);
        Logger.errorFormat("LoggerTest", "{} and {}", "only one");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("LoggerTest");
        assertEquals("Sam is 18 years old", logs.get(0).msg);
        assertTrue(logs.get(1).msg.startsWith("log message error : "));
    }
}
