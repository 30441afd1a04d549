// Stand-in for the ExoPlayer wrapper's view (a video renderer, not rebuilt): a plain dark panel
// that shows the player's source.
package anywheresoftware.b4a.objects;

import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class SimpleExoPlayerViewWrapper extends ViewWrapper<TextView> {
	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName, new TextView(ba.context));
		getObject().setBackgroundColor(0xff000000);
		getObject().setTextColor(0xffffffff);
		getObject().setGravity(Gravity.CENTER);
	}

	public void setPlayer(SimpleExoPlayerWrapper player) {
		getObject().setText(player.source);
	}
}
