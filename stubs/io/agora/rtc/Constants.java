// Stand-in for Agora RTC 3.x (an engine, renderer and cloud that are not rebuilt); see README.
package io.agora.rtc;

public class Constants {
    public static final int RENDER_MODE_HIDDEN = 1;
}
