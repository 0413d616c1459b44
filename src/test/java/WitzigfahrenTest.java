/*
 * Tests Witzigfahren 3.0 without its timer by running single ticks of WitzigfahrenClosure2 by
 * hand, so each check sees an exact number of ticks. Input goes straight to the handlers, clicks
 * as mouse presses at the applet's own coordinates. menue and spielen bring the game into the menu
 * or a round with the boxes off the road. The last tests cover Kamerazentriert, which starts its
 * own timer, and the helper methods on a fresh game.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

// Witzigfahren 3.0: init() wie beim Start, jeder Takt ist ein Lauf von WitzigfahrenClosure2
public class WitzigfahrenTest {
	Witzigfahren spiel;

	void takt() {
		// One tick on the calling thread, so the results never depend on timing.
		new WitzigfahrenClosure2(spiel).run();
	}

	void taste(int code) {
		spiel.keyPressed(Hilfe.taste(spiel, code));
	}

	void klick(int x, int y) {
		// This version reacts to the press rather than the click.
		spiel.mousePressed(Hilfe.maus(spiel, MouseEvent.MOUSE_PRESSED, x, y));
	}

	void menue() {
		spiel = new Witzigfahren();
		spiel.init();
		takt();
		assertEquals("vorschau", spiel.anzeige);
		taste(KeyEvent.VK_SPACE);
		takt();
		assertEquals("menü", spiel.anzeige);
	}

	void spielen() {
		menue();
		klick(300, 95);
		freieBahn();
	}

	// alle Kästen links neben der Straße
	void freieBahn() {
		for (int i = 0; i < spiel.kastenanzahl; i++) {
			spiel.kastenX[i] = 0;
		}
		for (int i = 0; i < spiel.kastenanzahl2; i++) {
			spiel.kastenX2[i] = 0;
		}
	}

	@Test
	public void introUndMenue() {
		menue();
		int[] alt = spiel.kastenX;
		klick(300, 95);
		assertEquals("spielen", spiel.anzeige);
		// Entering a round builds new box arrays with 10 boxes.
		assertNotSame(alt, spiel.kastenX);
		assertEquals(10, spiel.kastenanzahl);
		klick(760, 585);
		assertEquals("menü", spiel.anzeige);
		klick(300, 195);
		assertEquals("garage", spiel.anzeige);
		klick(760, 585);
		klick(300, 145);
		assertEquals("autokauf", spiel.anzeige);
		klick(760, 585);
		assertEquals("menü", spiel.anzeige);
		// "Menü" nur in der Pause
		klick(300, 95);
		taste(KeyEvent.VK_ENTER);
		klick(760, 585);
		assertEquals("spielen", spiel.anzeige);
	}

	@Test
	public void rundeBisZumUnfall() {
		spielen();
		taste(KeyEvent.VK_ENTER);
		assertTrue(spiel.fahren);
		spiel.score = 250;
		takt();
		// Each tick adds one: 250 becomes 251, which also raises the highscore.
		assertEquals(251, spiel.score);
		assertEquals(251, spiel.highscore);
		assertEquals("Neuer Highscore!", spiel.text);
		spiel.text = "";
		takt();
		// The highscore message comes once per round, not on every tick.
		assertEquals("", spiel.text);
		spiel.kistenbonus = 50;
		spiel.kastenX[0] = spiel.x;
		spiel.kastenY[0] = spiel.y - 10;
		takt();
		assertFalse(spiel.fahren);
		// Worked: the crash tick makes the score 253, and 253 / 10 = 25 plus the bonus 50 gives
		// 75.
		assertEquals("Unfall! Score: 253. 75€ verdient.", spiel.text);
		assertEquals(75, spiel.geld);
		assertEquals(0, spiel.score);
		assertEquals(253, spiel.highscore);
		// in der nächsten Runde wieder einmal
		taste(KeyEvent.VK_ENTER);
		spiel.score = 253;
		takt();
		assertEquals("Neuer Highscore!", spiel.text);
	}

	@Test
	public void kistenWaffeUndFarbtroll() {
		spielen();
		spiel.kisteda = spiel.waffenkisteda = spiel.farbtrolloda = true;
		spiel.kisteX = spiel.waffenkisteX = spiel.farbtrolloX = spiel.x;
		spiel.kisteY = spiel.waffenkisteY = spiel.farbtrolloY = spiel.y - 10;
		taste(KeyEvent.VK_ENTER);
		takt();
		assertEquals(50, spiel.kistenbonus);
		assertEquals(spiel.munition, spiel.ammo);
		assertTrue(spiel.farbtrollozeit > 0);
		assertFalse(spiel.kisteda || spiel.waffenkisteda || spiel.farbtrolloda);
		spiel.keyReleased(Hilfe.taste(spiel, KeyEvent.VK_SPACE));
		assertTrue(spiel.missileused[0]);
		assertEquals(spiel.munition - 1, spiel.ammo);
		spiel.kastenX[0] = spiel.missileX[0];
		spiel.kastenY[0] = spiel.missileY[0] - 60;
		// At most 30 ticks for the rocket to reach the box 60 above it.
		for (int i = 0; i < 30 && spiel.kastenX[0] != 10000; i++) {
			takt();
		}
		assertEquals(10000, spiel.kastenX[0]);
		assertFalse(spiel.missileused[0]);
		// The explosion counter starts at 100 on the hit.
		assertEquals(100, spiel.explosionszeit);
	}

	@Test
	public void autokauf() {
		menue();
		klick(300, 145);
		klick(260, 155);
		assertEquals("Nicht genug Geld!", spiel.text);
		assertFalse(spiel.auto2gekauft);
		spiel.geld = 22500;
		klick(260, 155);
		assertTrue(spiel.auto2gekauft);
		// 22500 − 5000 = 17500; the Quad costs 10000 and the last car the remaining 7500.
		assertEquals(17500, spiel.geld);
		klick(670, 120);
		assertTrue(spiel.auto3gekauft);
		assertEquals(7500, spiel.geld);
		klick(300, 320);
		assertTrue(spiel.auto4gekauft);
		assertEquals("auto4", spiel.auto);
		assertEquals(0, spiel.geld);
	}

	@Test
	public void garage() {
		menue();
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
		spiel.geld = 100;
		klick(200, 75);
		assertEquals("Nicht genug Geld!", spiel.text);
		assertFalse(spiel.auto2borillogk);
		spiel.geld = 1000;
		klick(200, 75);
		// 1000 − 500; with 100 the spoiler was refused.
		assertEquals(500, spiel.geld);
		assertEquals("borillo", spiel.auto2spoiler);
		klick(200, 95);
		assertEquals("serie", spiel.auto2spoiler);
		klick(200, 75);
		assertEquals("borillo", spiel.auto2spoiler);
	}

	@Test
	public void kamerazentriertLaeuftMitEigenemTakt() {
		Kamerazentriert k = new Kamerazentriert();
		spiel = k;
		k.init();
		k.start();
		taste(KeyEvent.VK_SPACE);
		Hilfe.warte(() -> k.anzeige.equals("menü"));
		klick(300, 95);
		freieBahn();
		k.kistenbonus = 50;
		taste(KeyEvent.VK_ENTER);
		Hilfe.warte(() -> k.highscore > 20);
		// Witzigfahrens Takt meldete hier schon "Neuer Highscore!"
		assertFalse(k.neuerhighscore);
		int[] alt = k.kastenX;
		k.kastenX[0] = k.x;
		k.kastenY[0] = k.y - 30;
		// Kamerazentriert runs on its own timer, so the test waits for the accident's effects
		// instead of counting ticks.
		Hilfe.warte(() -> k.kastenanzahl2 == 10);
		assertFalse(k.fahren);
		assertNotSame(alt, k.kastenX);
		Matcher m = Pattern.compile("Unfall! Score: (\\d+)\\. (\\d+)€ verdient\\.").matcher(k.text);
		assertTrue(k.text, m.matches());
		assertEquals(Integer.parseInt(m.group(1)) / 10 + 50, Integer.parseInt(m.group(2)));
		assertEquals(Integer.parseInt(m.group(2)), k.geld);
		assertEquals(0, k.score);
		// The car ends in the middle of the 900 by 600 area, at 450, 300.
		assertEquals(450, k.x);
		assertEquals(300, k.y);
	}

	@Test
	public void berührungUndMunitionsanzeige() {
		spiel = new Witzigfahren();
		spiel.init();
		assertTrue(spiel.berührtsich(0, 0, 15, 25, 15, 25, 15, 15));
		assertTrue(spiel.berührtsich(20, 30, 15, 25, 10, 20, 15, 15));
		assertFalse(spiel.berührtsich(0, 0, 15, 25, 16, 0, 15, 15));
		spiel.ammo = 4;
		assertEquals(" / / / / X", spiel.munitionsanzeige());
	}

	@Test
	public void alle600PunkteZweiKaestenMehrUndKisten() {
		spielen();
		taste(KeyEvent.VK_ENTER);
		spiel.score = 599;
		// Timers set so that the mark spawns both boxes but not the troll.
		spiel.geldzeit = spiel.waffenzeit = -10;
		spiel.waffenzähler = 0;
		spiel.zeitzumtroll = 1000;
		takt();
		// 599 plus one tick reaches the mark: 12 boxes and 11 in the second row.
		assertEquals(600, spiel.scoremarke);
		assertEquals(12, spiel.kastenanzahl);
		assertEquals(11, spiel.kastenanzahl2);
		assertTrue(spiel.kisteda);
		assertTrue(spiel.waffenkisteda);
		assertFalse(spiel.farbtrolloda);
		spiel.score = 1199;
		takt();
		assertEquals(13, spiel.kastenanzahl2);
	}

	@Test
	public void neuspawnerLegtKaestenUeberDieStrasse() {
		spiel = new Witzigfahren();
		spiel.init();
		spiel.neuspawner();
		assertEquals(10, spiel.kastenX.length);
		assertEquals(11, spiel.kastenY2.length);
		for (int i = 0; i < 10; i++) {
			// Each box lies on the road, from x 200 up to 700 minus its width, and above the
			// visible area.
			assertTrue(spiel.kastenX[i] >= 200 && spiel.kastenX[i] <= 700 - spiel.kastenbreite);
			assertTrue(spiel.kastenY[i] < -600);
			assertTrue(spiel.kastenY2[i] < 0);
		}
		// Each call of neuspawner also advances these counters, to 1 and 3 from a fresh game.
		assertEquals(1, spiel.waffenzähler);
		assertEquals(3, spiel.trollozähler);
	}
}
