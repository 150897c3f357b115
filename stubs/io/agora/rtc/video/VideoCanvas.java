// Stand-in for Agora RTC 3.x (an engine, renderer and cloud that are not rebuilt); see README.
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {
    public VideoCanvas(View view, int renderMode, int uid) {
    }
}
