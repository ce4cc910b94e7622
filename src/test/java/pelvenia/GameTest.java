/*
 * Tests for the game windows that use the static fields of PelveNia: formA is the start menu,
 * formB the GameArea and formC the result window. The helpers let the tests skip real input. get
 * reads a private field by reflection, and press runs the action that the root pane binds to a key
 * stroke. Each test either builds a GameArea directly or starts from a main method. After every
 * test, teardown interrupts the game thread g and disposes all windows, so no window or thread
 * carries over into the next test.
 */
package pelvenia;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.awt.event.ActionEvent;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.KeyStroke;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class GameTest {

    @SuppressWarnings("unchecked")
    static <T> T get(Object form, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so the name must be a field
        // declared there, spelled exactly.
        java.lang.reflect.Field f = form.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(form);
    }

    static void press(GameArea ga, String key) {
        JComponent root = ga.getRootPane();
        // The key string goes through KeyStroke.getKeyStroke, so a name such as "RIGHT" finds the
        // binding that the game registered in the root pane's input map.
        Object name = root.getInputMap().get(KeyStroke.getKeyStroke(key));
        root.getActionMap().get(name).actionPerformed(new ActionEvent(root, ActionEvent.ACTION_PERFORMED, key));
    }

    @AfterEach
    void closeWindows() {
        // formB is null when no test has opened the game yet, and g is null before the game is
        // started, so both are checked first.
        if (PelveNia.formB != null && PelveNia.formB.g != null) {
            PelveNia.formB.g.interrupt();
        }
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
    }

    @Test
    void startButtonOpensTheGameAndStartsItsThread() throws Exception {
        PelveNia.main(new String[0]);
        assertTrue(PelveNia.formA.isVisible());
        JButton start = get(PelveNia.formA, "StartButton");
        start.doClick();
        assertFalse(PelveNia.formA.isVisible());
        assertTrue(PelveNia.formB.isVisible());
        assertTrue(PelveNia.formB.g.isAlive());
    }

    @Test
    void startButtonOpensTheGameFromTheMenusOwnMain() throws Exception {
        // Clearing these fields means the checks below can only pass if the button itself set
        // formB.
        PelveNia.formA = null;
        PelveNia.formB = null;
        StartMenu.main(new String[0]);
        // Waiting on an empty task makes any work already queued on the event thread run before
        // the windows are searched.
        java.awt.EventQueue.invokeAndWait(() -> { });
        for (Window w : Window.getWindows()) {
            if (w instanceof StartMenu && w.isVisible()) {
                ((JButton) get(w, "StartButton")).doClick();
            }
        }
        assertTrue(PelveNia.formB.isVisible());
        assertTrue(PelveNia.formB.g.isAlive());
    }

    @Test
    void arrowKeysMoveTheBunnyOnePixel() throws Exception {
        GameArea ga = new GameArea();
        JLabel bunny = get(ga, "Bunny");
        int x = bunny.getX();
        press(ga, "RIGHT");
        // One RIGHT gives x+1, and two LEFT presses from there give x-1, so each press moves
        // exactly one pixel.
        assertEquals(x + 1, bunny.getX());
        press(ga, "LEFT");
        press(ga, "LEFT");
        assertEquals(x - 1, bunny.getX());
    }

    @Test
    void itemsFallFasterWithLevelAndAMissedCarrotCostsHealth() throws Exception {
        GameArea ga = new GameArea();
        ga.level = 2;
        ga.cy = 330;
        // At level 2, with cy set to 330, one MoveDown is expected to leave the pinecone and baby
        // at y 124, put the carrot back at y 100 and lower health to 80.
        ga.MoveDown();
        assertEquals(124, ((JLabel) get(ga, "Pinecone")).getY());
        assertEquals(124, ((JLabel) get(ga, "Baby")).getY());
        assertEquals(100, ((JLabel) get(ga, "Carrot")).getY());
        assertEquals(80, ((JProgressBar) get(ga, "prog")).getValue());
    }

    @Test
    void caughtItemsCountOnceEach() throws Exception {
        GameArea ga = new GameArea();
        JLabel carrot = get(ga, "Carrot");
        JLabel pinecone = get(ga, "Pinecone");
        JLabel baby = get(ga, "Baby");
        JProgressBar prog = get(ga, "prog");
        // The bunny's catch box is x 80..207, y 310..410; each item lies wholly inside it in height.
        carrot.setLocation(50, 320);
        pinecone.setLocation(100, 320);
        baby.setLocation(100, 350);
        ga.CheckProg();
        assertEquals("100", ((JLabel) get(ga, "ScoreLabel")).getText());
        assertEquals(1, ga.level);
        assertEquals(100, carrot.getY());
        assertEquals(90, prog.getValue());

        // Catching the baby twice more is expected to bring health to 100 while the score stays at
        // 100.
        baby.setLocation(100, 350);
        ga.CheckProg();
        baby.setLocation(100, 350);
        ga.CheckProg();
        assertEquals(100, prog.getValue());
        assertEquals("100", ((JLabel) get(ga, "ScoreLabel")).getText());
    }

    @Test
    void healthAtZeroShowsTheScoreInTheResultWindow() throws Exception {
        PelveNia.main(new String[0]);
        GameArea ga = PelveNia.formB;
        ga.setVisible(true);
        ga.score = 300;
        ((JProgressBar) get(ga, "prog")).setValue(20);
        ga.px = 100;
        ga.py = 300; // the first tick brings the pinecone into the bunny's catch box
        ga.Start();
        // The 3000 ms limit makes a thread that never stops fail the next check instead of hanging
        // the test.
        ga.g.join(3000);
        assertFalse(ga.g.isAlive());
        // isDisplayable being false shows that the game window was disposed when health ran out.
        assertFalse(ga.isDisplayable());
        assertTrue(PelveNia.formC.isVisible());
        assertEquals("300", ((JLabel) get(PelveNia.formC, "ScoreLabel")).getText());
    }
}
