/*
 * Exercises the menu's public entry points that reach outside the lessons: the language chooser,
 * the full edition's store page, form posts through NetworkHelper, the store dialogs and the ad
 * controller. The post test runs a local HTTP server on a free loopback port. It then polls,
 * because the answer comes back from another thread through the main looper. Each test starts the
 * menu first, since the controller is reached through CBrilliantSari.getController.
 */
package com.evlelor.tech.kids_brain_trainer.lib;

import static com.evlelor.tech.kids_brain_trainer.lib.Views.idle;
import static com.evlelor.tech.kids_brain_trainer.lib.Views.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.evlelor.edu.lib.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adunit.InterstitialAdImpl;
import app.ads.AdManager;
import app.ads.LanguageManager;
import app.ads.NetworkHelper;
import dialog.FlagChooserDialog;
import dialog.RecommendDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PublicCallsTest {

    @Test
    public void aChosenFlagIsSavedAndTheListenerCalled() throws Exception {
        CBrilliantSari menu = Lessons.menu();
        // A one-element array lets the lambda record the call, since captured locals must be
        // effectively final.
        boolean[] called = {false};
        CBrilliantSari.getController().showLang(() -> called[0] = true);
        // The chooser appears after a delay, hence the idle before reading the latest dialog.
        idle(500);
        FlagChooserDialog flags = (FlagChooserDialog) ShadowDialog.getLatestDialog();
        tap(flags.getWindow().getDecorView(), R.drawable.flag_fr);
        assertTrue(called[0]);
        // Loading gives back the flag picture, while storage keeps an index, which is 6 for
        // flag_fr.
        assertEquals(R.drawable.flag_fr, LanguageManager.getInstance(menu).loadSavedFlag());
        // saved by its place in the list, which an update that renumbers the pictures keeps
        assertEquals(6, menu.getSharedPreferences("app_preferences", 0).getInt("current_language", -1));
    }

    @Test
    public void buyingTheFullEditionOpensItsStorePage() throws Exception {
        CBrilliantSari menu = Lessons.menu();
        // No view is passed, and the call still starts a view intent whose data is the full
        // edition's store address.
        menu.onBuyFullVersion(null);
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=brilliant.sari.full", store.getDataString());
    }

    @Test
    public void postRequestSendsTheFormAndHandsOnTheAnswer() throws Exception {
        CBrilliantSari menu = Lessons.menu();
        List<String> bodies = new ArrayList<>();
        // Port 0 lets the system pick a free port, read back below through getAddress, and binding
        // to loopback keeps the server local.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                // Each request is recorded as its method and raw body, so the assertion below can
                // check both.
                bodies.add(exchange.getRequestMethod() + " " + body.toString(StandardCharsets.UTF_8));
            }
            byte[] answer = "welcome".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
            NetworkHelper.init(menu);
            String[] answer = {null};
            Map<String, String> params = new HashMap<>();
            params.put("name", "sari");
            // The entry with an empty value is dropped before sending, so the body carries only
            // name=sari.
            params.put("empty", "");
            NetworkHelper.postRequest(url, params, response -> answer[0] = response);
            // Polls up to 50 times at 100 ms, five seconds at most, and idles the looper each time
            // so that the callback posted from the request thread can run.
            for (int wait = 0; wait < 50 && answer[0] == null; wait++) {
                Thread.sleep(100);
                idle(10);
            }
            assertEquals("welcome", answer[0]);
            assertEquals(List.of("POST name=sari"), bodies);

            // Pointing HTTP at an unresolvable proxy host keeps the second post from reaching the
            // server, so only one body is ever recorded.
            System.setProperty("http.proxyHost", "proxy.invalid");
            System.setProperty("http.proxyPort", "8080");
            NetworkHelper.postRequest(url, new HashMap<>(params), response -> answer[0] = "again");
            Thread.sleep(300);
            idle(10);
            assertEquals(1, bodies.size());
        } finally {
            // The proxy properties are JVM-wide, so they are cleared and the server stopped even
            // when an assertion fails, leaving later tests unaffected.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop(0);
        }
    }

    @Test
    public void storeDialogsFollowTheConfiguration() throws Exception {
        Lessons.menu();
        AdManager controller = CBrilliantSari.getController();
        controller.showRecommendDialog();
        idle(100);
        RecommendDialog recommended = (RecommendDialog) ShadowDialog.getLatestDialog();
        assertTrue(recommended.isShowing());
        // Under the test configuration the recommend dialog opens with an empty list.
        assertEquals(0, recommended.list.getChildCount());
        recommended.dismiss();

        // Once the recommend dialog is dismissed, asking for the rate dialog shows nothing new,
        // and the latest dialog is still the recommend one.
        controller.showRateDialog();
        idle(100);
        assertSame(recommended, ShadowDialog.getLatestDialog());
    }

    @Test
    public void bannerAndFullScreenAdsReachTheAdStandIn() throws Exception {
        CMatchLesson lesson = Lessons.openQuestion(CMatchLesson.class);
        AdManager controller = CBrilliantSari.getController();
        // Opening a question loads a banner through InterstitialAdImpl and counts at least one
        // loaded ad.
        assertTrue(controller.bannerAd instanceof InterstitialAdImpl);
        int shown = controller.getLoadedCount();
        assertTrue(shown > 0);
        // Showing the balloon reward takes the banner away: the loaded count drops to 0 and
        // bannerAd is cleared.
        lesson.game.showBalloonReward(false);
        idle(100);
        assertEquals(0, controller.getLoadedCount());
        assertNull(controller.bannerAd);

        // The center ad may not appear on the first request. It is asked for up to 60 times, with
        // a 10 ms idle between tries, until centerAd is set.
        for (int tries = 0; tries < 60 && controller.centerAd == null; tries++) {
            controller.showCenterFor(lesson);
            idle(10);
        }
        assertEquals(1, controller.centerAd.getCount());
    }
}
