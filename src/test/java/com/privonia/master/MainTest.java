package com.privonia.master;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@Test
	public void watchListsEachGroupOnceInFirstSeenOrder() throws Exception {
		main m = App.home();
		((View) m._btnassistir.getObject()).performClick();
		System.out.println("toast " + ShadowToast.getTextOfLatestToast() + " dlg " + ShadowAlertDialog.getLatestAlertDialog());
		App.until(() -> m._clvcategoria._getsize() == 3);
		assertEquals("Esportes", m._clvcategoria._values.Get(1));
	}
}
