/*
 * Tests Witzigfahren_2_4 directly through its handlers after init, without a window. Clicks are
 * given in the applet's own coordinates: 300,95 Spielen, 300,145 car shop, 300,195 garage, 760,585
 * back to the menu. The round runs on the game's timer once Enter is pressed, so checks during a
 * round wait on fields with Hilfe.warte. Gold starts at 20000, which the purchase tests count down
 * from.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Witzigfahren 2.4: init() wie in main, die Runde läuft auf dem Timer, den Enter startet
public class Witzigfahren24Test {
	Witzigfahren_2_4 spiel;

	@Before
	public void auf() {
		spiel = new Witzigfahren_2_4();
		spiel.init();
	}

	@After
	public void zu() {
		// Cleared after each test so the next one starts with the flag down.
		spiel.timeran = false;
	}

	void taste(int code) {
		spiel.keyPressed(Hilfe.taste(spiel, code));
	}

	void klick(int x, int y) {
		spiel.mouseClicked(Hilfe.maus(spiel, MouseEvent.MOUSE_CLICKED, x, y));
	}

	// Runde ohne Hindernisse auf der Fahrbahn
	void freieBahn() {
		// Enters a round; the obstacles moved to x 0 lie off the road, which the range in
		// neuerHintergrundAufDerStrasse shows starts at 200.
		klick(300, 95);
		for (int b = 0; b < spiel.hindernisanzahl; b++) {
			spiel.hindernisX[b] = 0;
		}
	}

	@Test
	public void menue() {
		assertEquals("menü", spiel.anzeige);
		assertEquals(20000, spiel.gold);
		// Enter im Menü startet keine Runde
		taste(KeyEvent.VK_ENTER);
		// In the menu Enter only sets the paused state; the timer stays off.
		assertTrue(spiel.starten && spiel.gesperrt);
		assertFalse(spiel.timeran);
		klick(300, 145);
		assertEquals("autokauf", spiel.anzeige);
		klick(760, 585);
		klick(300, 195);
		assertEquals("garage", spiel.anzeige);
		klick(760, 585);
		klick(300, 95);
		assertEquals("spielen", spiel.anzeige);
		klick(760, 585);
		assertEquals("menü", spiel.anzeige);
		// "Menü" nur, während das Spiel steht
		freieBahn();
		taste(KeyEvent.VK_ENTER);
		klick(760, 585);
		assertEquals("spielen", spiel.anzeige);
		taste(KeyEvent.VK_ENTER);
		klick(760, 585);
		assertEquals("menü", spiel.anzeige);
	}

	@Test
	public void rundeBisZumUnfall() {
		klick(300, 95);
		assertTrue(spiel.starten);
		// Preset bonus so the payout after the crash must include at least 7.
		spiel.goldbonus = 7;
		taste(KeyEvent.VK_ENTER);
		assertFalse(spiel.starten);
		// Waiting until the car has left the start height 595 and scored over 10.
		Hilfe.warte(() -> spiel.y < 585 && spiel.score > 10);
		int[] alt = spiel.hindernisX;
		spiel.hindernisX[0] = spiel.x;
		// An obstacle 60 above the car on its line, which it drives into.
		spiel.hindernisY[0] = spiel.y - 60;
		// der Unfall legt zuletzt einen neuen Hintergrund
		Hilfe.warte(() -> spiel.hindernisX != alt);
		assertTrue(spiel.starten && spiel.gesperrt);
		// After the crash the car is back at the start height.
		assertEquals(595, spiel.y);
		Matcher m = Pattern.compile("Neuer Highscore: (\\d+) - (\\d+)€ erhalten. Kistenbonus: (\\d+)€").matcher(spiel.text);
		assertTrue(spiel.text, m.matches());
		int erhalten = Integer.parseInt(m.group(2)), bonus = Integer.parseInt(m.group(3));
		// Worked rule: the gold earned is the score divided by ten, e.g. 120 gives 12, and with
		// the bonus it is added to the starting 20000.
		assertEquals(Integer.parseInt(m.group(1)) / 10, erhalten);
		assertTrue(bonus >= 7);
		assertEquals(20000 + erhalten + bonus, spiel.gold);
		assertEquals(0, spiel.score);
		// Enter startet neu, noch einmal Enter hält an
		taste(KeyEvent.VK_ENTER);
		assertFalse(spiel.gesperrt);
		taste(KeyEvent.VK_ENTER);
		assertEquals("Pause", spiel.text);
		assertTrue(spiel.starten && spiel.gesperrt);
	}

	@Test
	public void kistenWaffeUndFarbtroll() {
		freieBahn();
		spiel.kisteda = spiel.waffenkisteda = spiel.farbtrolloda = true;
		spiel.kisteX = spiel.waffenkisteX = spiel.farbtrolloX = spiel.x;
		// Staggered 40, 80 and 120 above the car, so it collects them one after another.
		spiel.kisteY = spiel.y - 40;
		spiel.waffenkisteY = spiel.y - 80;
		spiel.farbtrolloY = spiel.y - 120;
		taste(KeyEvent.VK_ENTER);
		Hilfe.warte(() -> spiel.ammo == spiel.munition && !spiel.kisteda && spiel.farbtrollzeit > 0);
		assertTrue(spiel.bewaffnet);
		assertEquals(5, spiel.goldbonus);
		// In this version pressing the space key fires, not releasing it.
		taste(KeyEvent.VK_SPACE);
		assertTrue(spiel.missileused[0]);
		assertEquals(spiel.munition - 1, spiel.ammo);
		spiel.hindernisX[0] = spiel.missileX[0];
		spiel.hindernisY[0] = spiel.missileY[0] - 60;
		Hilfe.warte(() -> spiel.explosionszeit > 0);
		assertEquals(10000, spiel.hindernisX[0]);
		assertFalse(spiel.missileused[0]);
	}

	@Test
	public void autokauf() {
		klick(300, 145);
		klick(260, 155);
		assertTrue(spiel.auto2gekauft);
		// Flitzer at 5000: 20000 − 5000 = 15000; the next car at 10000 leaves 5000, too little for
		// the fourth.
		assertEquals(15000, spiel.gold);
		klick(670, 120);
		assertTrue(spiel.auto3gekauft);
		assertEquals(5000, spiel.gold);
		klick(260, 355);
		assertEquals("Nicht genug Geld!", spiel.text);
		assertFalse(spiel.auto4gekauft);
		assertEquals(5000, spiel.gold);
	}

	@Test
	public void garage() {
		klick(300, 195);
		klick(760, 95);
		assertEquals(Color.red, spiel.autofarbe);
		klick(760, 115);
		assertEquals(Color.green, spiel.autofarbe);
		klick(760, 75);
		assertEquals(Color.blue, spiel.autofarbe);
		klick(760, 155);
		assertEquals("auto1", spiel.auto);
		spiel.auto2gekauft = true;
		klick(760, 155);
		assertEquals("auto2", spiel.auto);
		assertEquals(2, spiel.autospeed);
		klick(200, 75);
		// Spoiler for 500: 20000 − 500 = 19500; using it again after the series spoiler is free,
		// as the later check shows.
		assertEquals(19500, spiel.gold);
		assertEquals("borillo", spiel.auto2spoiler);
		klick(200, 95);
		assertEquals("serie", spiel.auto2spoiler);
		klick(200, 75);
		assertEquals("borillo", spiel.auto2spoiler);
		assertEquals(19500, spiel.gold);
		spiel.auto4gekauft = true;
		klick(760, 195);
		assertEquals("auto4", spiel.auto);
	}

	@Test
	public void crashVonBeidenSeiten() {
		spiel.hindernisanzahl = 1;
		spiel.hindernisY = new int[] { spiel.y };
		spiel.hindernisX = new int[] { spiel.x + 5 };
		// Obstacles 5 to the right and 15 to the left of the car both overlap it; 100 away does
		// not.
		assertTrue(spiel.crash());
		spiel.hindernisX[0] = spiel.x - 15;
		assertTrue(spiel.crash());
		spiel.hindernisX[0] = spiel.x + 100;
		assertFalse(spiel.crash());
	}

	@Test
	public void neuerHintergrundAufDerStrasse() {
		spiel.hindernisanzahl = 13;
		spiel.hindernislaenge = 25;
		spiel.neuerhintergrund();
		assertEquals(13, spiel.hindernisX.length);
		for (int b = 0; b < 13; b++) {
			// With 13 obstacles 25 long, each lies within the road, x from 200 to below 675 and y
			// from 0 to below 450.
			assertTrue(spiel.hindernisX[b] >= 200 && spiel.hindernisX[b] < 700 - 25);
			assertTrue(spiel.hindernisY[b] >= 0 && spiel.hindernisY[b] < 450);
		}
	}

	@Test
	public void boostNurFuerQuadUndFluegeltuerer() {
		spiel.gesperrt = false;
		taste(KeyEvent.VK_UP);
		// The default car ignores the boost key.
		assertFalse(spiel.boost);
		spiel.auto = "auto3";
		taste(KeyEvent.VK_UP);
		assertTrue(spiel.boost);
		spiel.keyReleased(Hilfe.taste(spiel, KeyEvent.VK_UP));
		assertFalse(spiel.boost);
		spiel.auto = "auto4";
		taste(KeyEvent.VK_W);
		assertTrue(spiel.boost);
	}
}
