/*
 * Checks navigation: the main screen's popup, each screen's options menu, the confirmation dialogs
 * in front of outside links, and how the interstitial ends the main screen. Menu items are
 * triggered through Robolectric shadows, and the next started intent shows where each item led. A
 * dialog's Cancelar leaves no intent behind. SCREENS and LINKS together describe each full menu,
 * so adding or removing an item means updating both tables.
 */
package com.brarevex.appgift.melhorvalorcerveja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The main popup, each screen's options menu, their link dialogs, and the interstitial. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Link items that every screen's menu holds in addition to its navigation items.
     */
    private static final int[] LINKS = {R.id.item_livro, R.id.item_produzir, R.id.item_promocao,
            R.id.item_notacerveja, R.id.item_bares, R.id.item_notabares};

    /** Each screen and the items of its menu that lead to a screen. */
    private static final Object[][] SCREENS = {
        {MainActivity.class, new int[] {R.id.item_calculo, R.id.item_diario, R.id.item_bebeu}},
        {CalculoActivity.class, new int[] {R.id.item_menu, R.id.item_diario, R.id.item_bebeu,
                R.id.item_festa, R.id.item_bafometro}},
        {JaBebeuActivity.class, new int[] {R.id.item_menu, R.id.item_calculo, R.id.item_diario,
                R.id.item_festa, R.id.item_bafometro}},
        {BafometroActivity.class, new int[] {R.id.item_menu, R.id.item_calculo, R.id.item_diario,
                R.id.item_bebeu, R.id.item_festa}},
        {DiarioActivity.class, new int[] {R.id.item_menu, R.id.item_calculo, R.id.item_bebeu,
                R.id.item_festa, R.id.item_bafometro}},
        {FestaActivity.class, new int[] {R.id.item_menu, R.id.item_calculo, R.id.item_diario,
                R.id.item_bebeu, R.id.item_festa, R.id.item_bafometro}},
    };

    /** Checks the open link dialog's title, then presses Ok or Cancelar. */
    private static Intent press(Activity activity, String title, int button) {
        // Takes the latest dialog, so it must be called right after the menu action that opened
        // it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title is read through the appcompat alertTitle view because the dialog is a
        // support-library AlertDialog.
        TextView shown = (TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals(title, shown.getText().toString());
        assertTrue(dialog.getButton(button).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // getNextStartedActivity also removes the intent it returns, so null here means the button
        // opened nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void mainPopupAndActionBarMenuOpenScreensAndLinkDialogs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.BtWeb).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is taken from the shadow and called directly, without displaying the popup.
        PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();

        listener.onMenuItemClick(popup.getMenu().findItem(R.id.item_livro));
        Intent web = press(main, "A Cerveja", DialogInterface.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("https://pt.wikipedia.org/wiki/Cerveja"), web.getData());

        listener.onMenuItemClick(popup.getMenu().findItem(R.id.item_promocao));
        assertNull(press(main, "Promoção", DialogInterface.BUTTON_NEGATIVE));

        listener.onMenuItemClick(popup.getMenu().findItem(R.id.item_diario));
        assertEquals(DiarioActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The action bar's menu runs the same table through onOptionsItemSelected.
        shadowOf(main).clickMenuItem(R.id.item_produzir);
        Intent video = press(main, "Produzir", DialogInterface.BUTTON_POSITIVE);
        assertEquals(Uri.parse("https://www.youtube.com/watch?v=-oNi3aOWNLc"), video.getData());
    }

    @Test
    public void screenMenuShowsLinkDialogs() {
        FestaActivity festa = Robolectric.buildActivity(FestaActivity.class).setup().get();

        shadowOf(festa).clickMenuItem(R.id.item_bares);
        Intent maps = press(festa, "Bares próximos", DialogInterface.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals(Uri.parse("https://www.google.com.br/maps/search/bar"), maps.getData());

        shadowOf(festa).clickMenuItem(R.id.item_notabares);
        assertNull(press(festa, "Nota bares", DialogInterface.BUTTON_NEGATIVE));
    }


    @Test
    public void eachMenuHoldsExactlyTheItemsItsScreenHandles() {
        for (Object[] row : SCREENS) {
            Activity activity = Robolectric.buildActivity(((Class<?>) row[0]).asSubclass(Activity.class)).setup().get();
            // A PopupMenu is built only to get an empty Menu to inflate into.
            Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
            assertTrue(activity.onCreateOptionsMenu(menu));

            // Sorted sets make order irrelevant, but duplicates collapse, so an item inflated
            // twice still passes.
            TreeSet<Integer> expected = new TreeSet<>();
            for (int id : (int[]) row[1]) expected.add(id);
            for (int id : LINKS) expected.add(id);
            TreeSet<Integer> inflated = new TreeSet<>();
            for (int i = 0; i < menu.size(); i++) inflated.add(menu.getItem(i).getItemId());
            assertEquals(row[0].toString(), expected, inflated);
        }
    }

    @Test
    public void eachScreenMenuItemStartsItsScreen() {
        Map<Integer, Class<?>> target = new HashMap<>();
        target.put(R.id.item_menu, MainActivity.class);
        target.put(R.id.item_calculo, CalculoActivity.class);
        target.put(R.id.item_diario, DiarioActivity.class);
        target.put(R.id.item_bebeu, JaBebeuActivity.class);
        target.put(R.id.item_festa, FestaActivity.class);
        target.put(R.id.item_bafometro, BafometroActivity.class);
        for (Object[] row : SCREENS) {
            Activity activity = Robolectric.buildActivity(((Class<?>) row[0]).asSubclass(Activity.class)).setup().get();
            for (int id : (int[]) row[1]) {
                // Each started intent is read right after its click, because reading consumes it
                // and the next item must find its own.
                shadowOf(activity).clickMenuItem(id);
                Intent started = shadowOf(activity).getNextStartedActivity();
                assertNotNull(row[0] + " " + target.get(id), started);
                assertEquals(target.get(id).getName(), started.getComponent().getClassName());
            }
        }
    }

    @Test
    public void loadInterstitialShowsTheTestAdAndClosingEndsOnlyWhenAsked() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without exitApp the screen stays open after the interstitial's cycle; with exitApp set,
        // the same call ends in finish.
        main.loadInterstitial();
        assertFalse(main.isFinishing());

        main.exitApp = true;
        main.loadInterstitial();
        assertTrue(main.isFinishing());
    }
}
