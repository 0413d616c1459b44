/*
 * Starts each game version through its main, as a user would, and drives it with a Robot, so it
 * needs a real screen. starte finds the window that main opened by comparing frame lists, and
 * applet takes the game component from that window and waits for keyboard focus before keys are
 * sent. Each test leaves its window for zu to dispose.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Test;

// Jede Version startet über ihr main in einem eigenen Fenster und läuft dann von selbst
public class StartTest {
	Frame fenster;
	Robot robot;

	@After
	public void zu() {
		fenster.dispose();
	}

	// führt main aus und gibt das neue, sichtbare Fenster zurück
	Frame starte(Runnable main) throws Exception {
		// Snapshot before main, so the frame not in it is the new one; if several are new, the
		// last one found wins.
		List<Frame> vorher = Arrays.asList(Frame.getFrames());
		main.run();
		for (Frame f : Frame.getFrames()) {
			if (!vorher.contains(f)) {
				fenster = f;
			}
		}
		assertNotNull(fenster);
		assertTrue(fenster.isShowing());
		// Created after the window shows; Robot keys and clicks reach whatever has focus on the
		// screen.
		robot = new Robot();
		return fenster;
	}

	// das Applet im Fenster, das die Tastatur hat
	<T> T applet(Class<T> klasse) {
		// The game sits as the first component of the JFrame's content pane at 900 by 600, and
		// Robot keys only arrive once it owns the focus.
		T spiel = klasse.cast(((JFrame) fenster).getContentPane().getComponent(0));
		assertEquals(900, ((Component) spiel).getWidth());
		assertEquals(600, ((Component) spiel).getHeight());
		Hilfe.warte(((Component) spiel)::isFocusOwner);
		return spiel;
	}

	void taste(int code) {
		robot.keyPress(code);
		robot.keyRelease(code);
	}

	void klick(Component c, int x, int y) {
		Point p = c.getLocationOnScreen();
		robot.mouseMove(p.x + x, p.y + y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
	}

	@Test
	public void spiel() throws Exception {
		// Spiel is itself the frame main opens, so the cast holds.
		Spiel spiel = (Spiel) starte(() -> start.main(new String[0]));
		assertEquals("Witzigfahren 3.0.9", spiel.getTitle());
		assertNotNull(spiel.kasten1);
		// The box image is loaded at the width the game uses for collisions.
		assertEquals(spiel.kastenbreite, spiel.kasten1.getWidth(null));
		Hilfe.warte(spiel::isFocused);
		taste(KeyEvent.VK_SPACE);
		Hilfe.warte(() -> spiel.anzeige.equals("menü"));
	}

	// die 3.0-Applets: eine Taste beendet das Intro
	void introEndetMitTaste(Runnable main, Class<? extends Witzigfahren> klasse) throws Exception {
		starte(main);
		Witzigfahren spiel = applet(klasse);
		taste(KeyEvent.VK_SPACE);
		Hilfe.warte(() -> spiel.anzeige.equals("menü"));
	}

	@Test
	public void witzigfahren() throws Exception {
		introEndetMitTaste(() -> Witzigfahren.main(new String[0]), Witzigfahren.class);
	}

	@Test
	public void kamerazentriert() throws Exception {
		introEndetMitTaste(() -> Kamerazentriert.main(new String[0]), Kamerazentriert.class);
	}

	@Test
	public void witzigfahren_2_4() throws Exception {
		starte(() -> Witzigfahren_2_4.main(new String[0]));
		Witzigfahren_2_4 spiel = applet(Witzigfahren_2_4.class);
		assertEquals("menü", spiel.anzeige);
		// Screen click on the Spielen area; this version opens straight into the menu, without an
		// intro.
		klick(spiel, 310, 95);
		Hilfe.warte(() -> spiel.anzeige.equals("spielen"));
		taste(KeyEvent.VK_ENTER);
		Hilfe.warte(() -> spiel.score > 10);
		taste(KeyEvent.VK_ENTER);
		// Enter again pauses, which the test sees as starten set back.
		Hilfe.warte(() -> spiel.starten);
	}
}
