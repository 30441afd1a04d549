// Stand-in for the AdMob wrapper (an ad service, not rebuilt): the banner is a plain panel, and the
// interstitial is ready one message loop pass after LoadAd and shows as a dialog that raises
// "<event>_adclosed" when closed.
package anywheresoftware.b4a.admobwrapper;

import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<TextView> {
	public static final Object SIZE_SMART_BANNER = "SMART_BANNER";

	public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
		innerInitialize(ba, eventName, new TextView(ba.context));
		getObject().setGravity(Gravity.CENTER);
		getObject().setBackgroundColor(0xffffeb3b);
		getObject().setTextColor(0xff000000);
	}

	public void LoadAd() {
		getObject().setText("Anúncio");
	}

	public static class InterstitialAdWrapper {
		private BA ba;
		private String eventName;
		private boolean ready;

		public void Initialize(BA ba, String eventName, String adUnitId) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		public boolean IsInitialized() {
			return ba != null;
		}

		public void LoadAd() {
			// Only sets Ready; it raises no ReceiveAd or FailedToReceiveAd event, unlike the AdMob
			// wrapper.
			BA.handler.post(() -> ready = true);
		}

		public boolean getReady() {
			return ready;
		}

		public void Show() {
			ready = false;
			new AlertDialog.Builder(ba.activity()).setMessage("Anúncio").setPositiveButton("Fechar", null)
					.setOnDismissListener(d -> ba.raiseEventFromUI(this, eventName + "_adclosed")).show();
		}
	}
}
