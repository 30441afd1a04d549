// Stand-in for the ExoPlayer wrapper (a video renderer, not rebuilt): it records the source and
// whether it plays, and decodes nothing.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class SimpleExoPlayerWrapper {
	String source;
	boolean playing;

	public void Initialize(BA ba, String eventName) {
	}

	public Object CreateUriSource(String uri) {
		return uri;
	}

	public void Prepare(Object source) {
		this.source = (String) source;
	}

	public void Play() {
		playing = true;
	}

	public void Pause() {
		playing = false;
	}

	public boolean getPlaying() {
		return playing;
	}
}
