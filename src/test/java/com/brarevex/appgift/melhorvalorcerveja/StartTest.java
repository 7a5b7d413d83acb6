/*
 * Starts the app through the launch intent the package manager resolves from the manifest. It
 * checks that the main screen holds the banner and the web button, and that its image buttons open
 * the five tools in layout order. It also calls each Carregar method directly and presses the
 * button that layout shows, then checks that the tool's field appears.
 */
package com.brarevex.appgift.melhorvalorcerveja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does, and opens each tool from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Activity startFromLauncher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent is looked up rather than MainActivity built directly, so a manifest
        // without a launcher entry fails here with the message below.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", launch);
        // The class is loaded by name, so whichever activity the manifest marks as launcher is the
        // one started.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, launch).setup().get();
    }

    @Test
    public void launcherStartsMainScreen() throws Exception {
        Activity main = startFromLauncher();
        assertTrue(main instanceof MainActivity);
        assertTrue(main.findViewById(R.id.adView) instanceof AdView);
        assertTrue(main.findViewById(R.id.BtWeb) instanceof ImageButton);
        // Only prints the started screen and its title to the test output; no assertion depends on
        // it.
        System.out.println("Started " + main.getClass().getSimpleName() + " from the launcher intent: "
                + main.getTitle());
    }

    @Test
    public void eachMainButtonStartsItsTool() throws Exception {
        Activity main = startFromLauncher();
        List<ImageButton> tools = new ArrayList<>();
        // Buttons are collected depth first from the content root, so the list follows layout
        // order. BtWeb is removed because it opens the popup, not a tool.
        collectImageButtons(main.findViewById(android.R.id.content), tools);
        tools.remove(main.findViewById(R.id.BtWeb));

        List<Class<?>> started = new ArrayList<>();
        for (ImageButton button : tools) {
            assertTrue(button.performClick());
            started.add(Class.forName(shadowOf(main).getNextStartedActivity().getComponent().getClassName()));
        }
        // The expected order is the layout order of the remaining image buttons, so moving a
        // button in the layout breaks this list.
        assertEquals(Arrays.<Class<?>>asList(CalculoActivity.class, JaBebeuActivity.class,
                BafometroActivity.class, DiarioActivity.class, FestaActivity.class), started);
    }

    @Test
    public void carregarSetsLayoutAndItsButtonReloadsIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.CarregarCalculo();
        View first = main.findViewById(R.id.editMLA);
        main.findViewById(R.id.BtCompra).performClick();
        View reloaded = main.findViewById(R.id.editMLA);
        assertNotNull(reloaded);
        // A different view instance after BtCompra shows that the button set the layout again
        // instead of keeping the old views.
        assertTrue(first != reloaded);

        main.CarregarJaBebeu();
        assertTrue(main.findViewById(R.id.BtBebeu).performClick());
        assertNotNull(main.findViewById(R.id.editLata));
        main.CarregarBafometro();
        assertTrue(main.findViewById(R.id.BtBafometro).performClick());
        assertNotNull(main.findViewById(R.id.ETPeso));
        main.CarregarFesta();
        assertTrue(main.findViewById(R.id.BtFesta).performClick());
        assertNotNull(main.findViewById(R.id.ETQtde));
        main.CarregarDiario();
        assertTrue(main.findViewById(R.id.BtDiario).performClick());
        assertNotNull(main.findViewById(R.id.ETDose));
    }

    /**
     * Recurses through every child of each ViewGroup in order and adds each ImageButton it meets.
     */
    private static void collectImageButtons(View view, List<ImageButton> out) {
        if (view instanceof ImageButton) {
            out.add((ImageButton) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectImageButtons(group.getChildAt(i), out);
            }
        }
    }
}
