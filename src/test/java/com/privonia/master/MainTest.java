/*
 * Robolectric tests of main's screens and flows; each starts from App.launch or App.home and taps
 * through the app as a user would. The helpers read main's public fields directly: categories
 * opens the group list after closing the interstitial, and channels picks a group and then waits
 * until the progress dialog is gone and imagens holds the expected number of files. Some tests set
 * the canais or https.proxyHost properties to change what the app meets at start, and clear
 * removes both after each test so the next one starts without them.
 */
package com.privonia.master;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@After
	public void clear() {
		System.clearProperty("canais");
		System.clearProperty("https.proxyHost");
	}

	static String text(Object view) {
		return ((TextView) view).getText().toString();
	}

	/**
	 * Removes and returns the oldest started intent not yet read, or null when there is none.
	 */
	static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The message of the last message box shown. */
	static String dialog() {
		java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Walks back from the newest shown dialog and skips progress dialogs, which are
		// AlertDialogs too. There is no end test, so a message box must have been shown, or the
		// index runs below zero and get throws.
		for (int i = shown.size() - 1;; i--)
			if (shown.get(i) instanceof AlertDialog && !(shown.get(i) instanceof ProgressDialog))
				return shadowOf((AlertDialog) shown.get(i)).getMessage().toString();
	}

	/** The image on row i of the channel list. */
	static Bitmap image(main m, int i) {
		// Rows are the list panel's children in the order they were added; a row's first child
		// holds its ImageView and its second child the title label.
		ViewGroup row = (ViewGroup) m._clvlistacanais._panel.getObject().getChildAt(i);
		return ((BitmapDrawable) ((ImageView) ((ViewGroup) row.getChildAt(0)).getChildAt(0)).getDrawable()).getBitmap();
	}

	/** Main's category list after btnAssistir, the interstitial closed. */
	static main categories() throws Exception {
		main m = App.home();
		App.tap(m, "btnassistir");
		// Watch first shows the interstitial, and the categories load only after it is closed.
		App.tap(m, "Fechar");
		// The default channel data has three groups.
		App.until(() -> m._clvcategoria._getsize() == 3);
		return m;
	}

	/** Main's channel list of category i, its thumbnails downloaded. */
	static main channels(int i, int downloads) throws Exception {
		main m = categories();
		App.tap(m, "clvcategoria:" + i);
		// downloads is the number of files expected in imagens once every job has saved its image.
		App.until(() -> Msgbox.progressDialog == null && new File(m.getFilesDir(), "imagens").list().length == downloads);
		return m;
	}

	@Test
	public void startShowsHome() throws Exception {
		main m = App.home();
		assertEquals("TV Online 2020", text(m._title.getObject()));
		assertTrue(text(m._btnassistir.getObject()).endsWith("\n\nASSISTIR TV ONLINE"));
		assertTrue(text(m._btnavaliar.getObject()).endsWith("\n\nAVALIAR"));
		assertTrue(text(m._btninfo.getObject()).endsWith("\n\nSOBRE"));
		assertTrue(m._pcontent.getVisible());
		// The splash screen is removed from its parent, not just hidden.
		assertNull(m._splashscreen.getObject().getParent());
		assertEquals(starter._splashscreendark, m.getWindow().getStatusBarColor());
		assertTrue(starter._acesso);
	}

	@Test
	public void watchListsEachGroupOnceInFirstSeenOrder() throws Exception {
		main m = categories();
		assertEquals(java.util.Arrays.asList("Notícias", "Esportes", "Filmes e Séries"), m._clvcategoria._values.getObject());
		assertTrue(m._panelclvcategoria.getVisible());
		assertFalse(m._pcontent.getVisible());
		// A second Watch after a chosen category still lists every group.
		App.tap(m, "clvcategoria:1");
		App.tap(m, "Fechar");
		// Group 1 holds two channels.
		App.until(() -> Msgbox.progressDialog == null && m._clvlistacanais._getsize() == 2);
		App.tap(m, "back");
		// The first back leaves the channel list and the second leaves the category list.
		App.tap(m, "back");
		// Watch works again only once the interstitial has reloaded.
		App.until(() -> m._pcontent.getVisible() && m._iad.getReady());
		App.tap(m, "btnassistir");
		App.tap(m, "Fechar");
		App.until(() -> Msgbox.progressDialog == null);
		assertEquals(java.util.Arrays.asList("Notícias", "Esportes", "Filmes e Séries"), m._clvcategoria._values.getObject());
	}

	@Test
	public void categoryListsItsChannelsWithTitlesAndImages() throws Exception {
		// Group 1 has two channels, but only one thumbnail file gets saved.
		main m = channels(1, 1);
		assertEquals(java.util.Arrays.asList("http://localhost:18089/live/esporte-total.m3u8", "http://localhost:18089/live/arena-futebol.m3u8"), m._clvlistacanais._values.getObject());
		ViewGroup row = (ViewGroup) m._clvlistacanais._panel.getObject().getChildAt(1);
		assertEquals("Arena Futebol", text(row.getChildAt(1)));
		assertTrue(m._panellistacanais.getVisible());
		assertEquals(32, image(m, 1).getWidth());
		assertEquals("[Esporte Total.png]", java.util.Arrays.toString(new File(m.getFilesDir(), "imagens").list()));
	}

	@Test
	public void thumbnailsAreSavedInImagensAndShownOnTheRows() throws Exception {
		// Group 0 has three channels, and each saves a thumbnail.
		main m = channels(0, 3);
		File imagens = new File(m.getFilesDir(), "imagens");
		// Each saved file must equal the served image byte for byte.
		for (String f : new String[] {"Canal Notícias 1.png", "Canal Notícias 2.jpg", "Jornal 24h.png"})
			assertArrayEquals(Files.readAllBytes(new File("stubs/thumb.png").toPath()), Files.readAllBytes(new File(imagens, f).toPath()));
		for (int i = 0; i < 3; i++)
			assertEquals(96, image(m, i).getWidth());
	}

	@Test
	public void cachedJpgAndPngComeBeforeTheThumbnail() throws Exception {
		main m = App.home();
		File imagens = new File(m.getFilesDir(), "imagens");
		// Files are placed before the list opens, as if saved by an earlier run; each is a 7 by 7
		// PNG, even the one named .jpg.
		imagens.mkdirs();
		for (String f : new String[] {"Canal Notícias 1.png", "Canal Notícias 2.jpg"})
			try (FileOutputStream out = new FileOutputStream(new File(imagens, f))) {
				Bitmap.createBitmap(7, 7, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		App.tap(m, "btnassistir");
		App.until(() -> m._clvcategoria._getsize() == 3);
		App.tap(m, "clvcategoria:0");
		// Waits for the third file and its row image, so the thumbnail jobs for this list have
		// finished.
		App.until(() -> imagens.list().length == 3 && image(m, 2).getWidth() == 96);
		// Row 0 keeps the cached 7 px image.
		assertEquals(7, image(m, 0).getWidth());
		// Row 1 is expected to show a 200 px image rather than its cached 7 px file.
		assertEquals(200, image(m, 1).getWidth());
	}

	@Test
	public void channelPlaysInPlayerscreenAndBackReturnsToTheList() throws Exception {
		main m = channels(1, 1);
		App.tap(m, "clvlistacanais:0");
		// The progress dialog stays up while playerscreen starts, and playerscreen's create hides
		// it.
		assertTrue(Msgbox.progressDialog.isShowing());
		Intent i = started();
		assertEquals(playerscreen.class.getName(), i.getComponent().getClassName());
		// Robolectric does not start activities from intents, so the test builds playerscreen from
		// the recorded one.
		ActivityController<playerscreen> p = Robolectric.buildActivity(playerscreen.class, i).setup();
		App.until(() -> playerscreen.mostCurrent._player != null && playerscreen.mostCurrent._player.getPlaying());
		// The player view's text is checked against the stream of the first channel in group 1.
		assertEquals("http://localhost:18089/live/esporte-total.m3u8", text(playerscreen.mostCurrent._exoplayerview.getObject()));
		assertNull(Msgbox.progressDialog);
		App.tap(p.get(), "back");
		// Back only finishes the screen; playback stops with the pause that follows, through
		// activity_pause.
		assertTrue(p.get().isFinishing());
		p.pause();
		assertFalse(p.get()._player.getPlaying());
	}

	@Test
	public void rateOpensThePlayStorePageOnSim() throws Exception {
		main m = App.home();
		App.tap(m, "btnavaliar");
		App.tap(m, "Não");
		// until with a true condition runs the looper a single 100 ms step, so the answer's
		// handler runs before the check.
		App.until(() -> true);
		// Não starts nothing.
		assertNull(started());
		App.tap(m, "btnavaliar");
		assertEquals("Para avaliar, é necessário abrir a Play Store. Deseja continuar?", dialog());
		App.tap(m, "Sim");
		App.until(() -> true);
		Intent i = started();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.privonia.master", i.getDataString());
	}

	@Test
	public void infoShowsTheAppsLabelAndVersionAndCloses() throws Exception {
		main m = App.home();
		App.tap(m, "btninfo");
		assertTrue(m._panelfundoinfo.getVisible());
		assertTrue(text(m._labelinfo.getObject()).startsWith("O aplicativo TV Online 2020 é atualizado"));
		assertTrue(text(m._labelinfo.getObject()).contains("na versão 1.0."));
		App.tap(m, "btnfecharinfo");
		assertFalse(m._panelfundoinfo.getVisible());
	}

	@Test
	public void drawerOpensAndItsLabelsActAsTheButtons() throws Exception {
		main m = App.home();
		App.tap(m, "menubutton");
		// menubutton opens the drawer; labellateralinfo and labellateralassistir then act like
		// their home buttons and close it.
		assertTrue(m._drawermenu._getleftopen());
		assertTrue(text(m._labellateralinfo.getObject()).endsWith("Sobre o Aplicativo"));
		App.tap(m, "labellateralinfo");
		assertFalse(m._drawermenu._getleftopen());
		assertTrue(m._panelfundoinfo.getVisible());
		App.tap(m, "labellateralavaliar");
		assertEquals("Para avaliar, é necessário abrir a Play Store. Deseja continuar?", dialog());
		App.tap(m, "menubutton");
		App.tap(m, "labellateralassistir");
		assertFalse(m._drawermenu._getleftopen());
		assertTrue(m._panelclvcategoria.getVisible());
	}

	@Test
	public void backClosesTheDrawerStepsBackThenAsksToExit() throws Exception {
		main m = channels(0, 3);
		App.tap(m, "menubutton");
		App.tap(m, "back");
		// With the drawer open, back closes it first and leaves the channel list in place.
		App.until(() -> !m._drawermenu._getleftopen());
		assertTrue(m._panellistacanais.getVisible());
		App.tap(m, "back");
		App.until(() -> m._panelclvcategoria.getVisible() && !m._panellistacanais.getVisible());
		App.tap(m, "back");
		App.until(() -> m._pcontent.getVisible() && !m._panelclvcategoria.getVisible());
		// NÃO first, then SIM; each answer is posted from another thread 500 ms later so that it
		// reaches the prompt while the back tap is still being handled.
		for (String answer : new String[] {"NÃO", "SIM"}) {
			new Thread(() -> {
				App.pause(500);
				BA.handler.post(() -> App.tap(m, answer));
			}).start();
			App.tap(m, "back");
			App.until(() -> true);
			assertEquals("Deseja fechar o Aplicativo de TV Online 2020?", dialog());
			// Only SIM finishes main.
			assertEquals(answer.equals("SIM"), m.isFinishing());
		}
	}

	@Test
	public void adsBannerAtTheBottomInterstitialShownThenLoadedAgain() throws Exception {
		main m = App.home();
		View banner = (View) m._adsbanner.getObject();
		int height = fn._getbannerheight(m.activityBA);
		// The banner sits flush with the bottom, and the drawer's center panel is shorter by
		// exactly its height.
		assertEquals(m.layout.getHeight() - height, banner.getTop());
		assertEquals(height, banner.getHeight());
		assertEquals(height, m.layout.getHeight() - m._drawermenu._getcenterpanel().getHeight());
		App.tap(m, "btnassistir");
		assertEquals("Anúncio", dialog());
		// Showing the interstitial spends it; until it reloads, Watch shows only the Carregando
		// toast.
		assertFalse(m._iad.getReady());
		App.tap(m, "btnassistir");
		assertEquals("Carregando dados. Aguarde!", ShadowToast.getTextOfLatestToast());
		App.tap(m, "Fechar");
		// Closing the interstitial starts a new load.
		App.until(() -> m._iad.getReady());
	}

	@Test
	public void proxySetShowsTheErrorAndFinishes() throws Exception {
		// With a proxy host set, start fails with the connection message, and OK finishes main.
		System.setProperty("https.proxyHost", "localhost");
		Activity m = App.launch().get();
		App.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Não foi possível abrir o app, verifique sua conexão", dialog());
		App.tap(m, "OK");
		App.until(m::isFinishing);
	}

	@Test
	public void redirectUrlEndsThisVersion() throws Exception {
		File f = File.createTempFile("canais", ".json");
		System.setProperty("canais", f.getPath());
		// An empty redirectUrl gives the discontinued message with only OK; a non-empty one offers
		// Fechar App or Baixar.
		Files.writeString(f.toPath(), "[{\"redirectUrl\": \"\"}]");
		Activity m = App.launch().get();
		App.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Essa versão foi descontinuada.", dialog());
		App.tap(m, "OK");
		App.until(m::isFinishing);
		Files.writeString(f.toPath(), "[{\"redirectUrl\": \"http://localhost/nova\"}]");
		for (String answer : new String[] {"Fechar App", "Baixar"}) {
			// Cleared so that the wait sees this launch's prompt, not the previous one.
			ShadowAlertDialog.reset();
			Activity n = App.launch().get();
			App.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			App.tap(n, answer);
			App.until(n::isFinishing);
			Intent i = started();
			// Only Baixar opens the redirect link; Fechar App finishes without starting anything.
			assertEquals(answer.equals("Baixar") ? "http://localhost/nova" : null, i == null ? null : i.getDataString());
		}
	}

	@Test
	public void failedRequestShowsErro() throws Exception {
		// Points canais at a file that does not exist, so the group request fails, Erro is shown
		// and no group is listed.
		System.setProperty("canais", "missing.json");
		main m = App.home();
		App.tap(m, "btnassistir");
		App.until(() -> Msgbox.progressDialog == null);
		assertEquals("Erro", ShadowToast.getTextOfLatestToast());
		assertEquals(0, m._clvcategoria._getsize());
	}
}
