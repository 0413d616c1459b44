/*
 * Drives a live Spiel through its public handlers and fields, without real input devices. menue
 * builds the game and leaves the intro, spielen enters a round and moves every box off the road,
 * and klick finds a drawn button by name and sends pointer events to its centre. The game's own
 * timer keeps ticking, so each check either waits on a field with Hilfe.warte or first waits one
 * tick with nachTakt. The lock on spiel.spielstand is what holds the tick back in the last tests.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;

// Spiel 3.0.9, wie start es öffnet: Tasten, Klicks auf die gezeichneten Knöpfe, der eigene Timer des Spiels
public class SpielTest {
	/**
	 * Set anew by menue in every test and disposed after each one, so a test that never calls
	 * menue would fail in zu.
	 */
	Spiel spiel;

	@After
	public void zu() {
		spiel.dispose();
	}

	// Die Knopfliste teilt sich das Spiel mit dem Zeichnen im Takt: erst nach einem Takt darauf zugreifen
	void nachTakt() {
		// textzeit serves as the tick marker: once it differs from the value read here, at least
		// one tick has run; if it never changes, warte fails after 10 s.
		int t = spiel.textzeit;
		Hilfe.warte(() -> spiel.textzeit != t);
	}

	Knopf knopf(String name) {
		nachTakt();
		// Walking the list moves its one shared cursor, so a name that is missing yields null,
		// which the assertNull checks rely on.
		for (spiel.knoepfe.toFirst(); spiel.knoepfe.hasAccess(); spiel.knoepfe.next()) {
			Knopf k = (Knopf) spiel.knoepfe.getObject();
			if (k.name.equals(name)) {
				return k;
			}
		}
		return null;
	}

	void klick(String name) {
		Knopf k = knopf(name);
		assertNotNull(name, k);
		int x = k.getX() + k.getBreite() / 2, y = k.getY() + k.getHoehe() / 2;
		// A move and then a click at the same centre point, the order a real pointer produces;
		// e.g. a button at x 275 with width 100 is hit at x 325.
		spiel.mouseMoved(Hilfe.maus(spiel, MouseEvent.MOUSE_MOVED, x, y));
		spiel.mouseClicked(Hilfe.maus(spiel, MouseEvent.MOUSE_CLICKED, x, y));
	}

	void taste(int code) {
		spiel.keyPressed(Hilfe.taste(spiel, code));
	}

	void menue() {
		spiel = new Spiel();
		// A fresh Spiel shows the intro until a key is pressed; the switch to the menu happens on
		// a tick, hence the wait.
		assertEquals("vorschau", spiel.anzeige);
		taste(KeyEvent.VK_SPACE);
		Hilfe.warte(() -> spiel.anzeige.equals("menü"));
	}

	// Runde im Pausezustand, die Kästen neben der Fahrbahn
	void spielen() {
		menue();
		klick("Spielen");
		for (int i = 0; i < spiel.kastenanzahl; i++) {
			spiel.kastenX[i] = 0;
		}
		for (int i = 0; i < spiel.kastenanzahl2; i++) {
			spiel.kastenX2[i] = 0;
		}
	}

	@Test
	public void introEndetMitTasteUndSpielenStartet() {
		menue();
		ArrayList<String> namen = new ArrayList<>();
		nachTakt();
		for (spiel.knoepfe.toFirst(); spiel.knoepfe.hasAccess(); spiel.knoepfe.next()) {
			namen.add(((Knopf) spiel.knoepfe.getObject()).name);
		}
		// Order of the list as the menu builds it, not as the buttons appear on screen.
		assertEquals("[Beenden, Spielen, Autos kaufen, Garage]", namen.toString());
		klick("Spielen");
		assertEquals("spielen", spiel.anzeige);
	}

	@Test
	public void rundeBisZumUnfall() {
		spielen();
		taste(KeyEvent.VK_ENTER);
		// Enter starts driving; the highscore must follow the running score past 20.
		Hilfe.warte(() -> spiel.score > 20);
		assertTrue(spiel.fahren);
		assertTrue(spiel.highscore > 20);
		// Enter hält an, der Score steht
		taste(KeyEvent.VK_ENTER);
		assertFalse(spiel.fahren);
		nachTakt();
		// Two ticks apart the score must not change while paused.
		int score = spiel.score;
		nachTakt();
		assertEquals(score, spiel.score);
		// Kasten vor dem Auto
		spiel.kistenbonus = 50;
		// A box 10 above the car, so the next tick after Enter hits it.
		spiel.kastenX[0] = spiel.x;
		spiel.kastenY[0] = spiel.y - 10;
		int[] alt = spiel.kastenX;
		taste(KeyEvent.VK_ENTER);
		// der Unfall legt zuletzt neue Kästen
		Hilfe.warte(() -> spiel.kastenX != alt);
		assertFalse(spiel.fahren);
		Matcher m = Pattern.compile("Unfall! Score: (\\d+)\\. (\\d+)€ verdient\\.").matcher(spiel.text);
		assertTrue(spiel.text, m.matches());
		int verdient = Integer.parseInt(m.group(2));
		// Worked rule: the money is the score divided by ten plus the box bonus, e.g. score 253
		// gives 25 + 50 = 75, and it is all the money there is.
		assertEquals(Integer.parseInt(m.group(1)) / 10 + 50, verdient);
		assertEquals(verdient, spiel.geld);
		assertEquals(0, spiel.score);
		assertEquals(0, spiel.kistenbonus);
		klick("Menü");
		assertEquals("menü", spiel.anzeige);
	}

	@Test
	public void kistenWaffeUndFarbtroll() {
		spielen();
		// All three pickups put 10 above the car so one drive collects them together.
		spiel.kisteda = spiel.waffenkisteda = spiel.farbtrolloda = true;
		spiel.kisteX = spiel.waffenkisteX = spiel.farbtrolloX = spiel.x;
		spiel.kisteY = spiel.waffenkisteY = spiel.farbtrolloY = spiel.y - 10;
		taste(KeyEvent.VK_ENTER);
		// ammo equal to munition shows that the weapon box refilled the rockets.
		Hilfe.warte(() -> !spiel.kisteda && !spiel.farbtrolloda && spiel.ammo == spiel.munition);
		assertFalse(spiel.waffenkisteda);
		assertEquals(50, spiel.kistenbonus);
		assertTrue(spiel.farbtrollozeit > 0);
		// Leertaste loslassen feuert eine Rakete
		spiel.keyReleased(Hilfe.taste(spiel, KeyEvent.VK_SPACE));
		assertTrue(spiel.missileused[0]);
		assertEquals(spiel.munition - 1, spiel.ammo);
		int start = spiel.missileY[0];
		// Box 60 above the rocket on its column, so the rocket reaches it within a few ticks.
		spiel.kastenX[0] = spiel.missileX[0];
		spiel.kastenY[0] = start - 60;
		Hilfe.warte(() -> spiel.explosionszeit > 0);
		assertEquals(10000, spiel.kastenX[0]);
		assertFalse(spiel.missileused[0]);
		// The explosion is placed where the rocket hit, above its starting point.
		assertTrue(spiel.explosionY < start);
	}

	@Test
	public void autokauf() {
		menue();
		klick("Autos kaufen");
		// 100 is below the 5000 price, so the purchase is refused and nothing changes.
		spiel.geld = 100;
		klick("Flitzer kaufen (5000)");
		assertEquals("Nicht genug Geld!", spiel.text);
		assertFalse(spiel.auto2gekauft);
		assertEquals(100, spiel.geld);
		spiel.geld = 5100;
		// The picture button buys too: 5100 − 5000 leaves 100, and the game moves on to the
		// garage.
		klick("flitzerkaufbild");
		assertEquals(100, spiel.geld);
		assertEquals("auto2", spiel.auto);
		assertEquals(1, spiel.booststärke);
		assertEquals("garage", spiel.anzeige);
		assertNotNull(knopf("Flitzer verwenden"));
		klick("Menü");
		klick("Autos kaufen");
		// A bought car's button is relabelled and drawn at x 275.
		assertEquals(275, knopf("Bereits erstanden").getX());
		assertNotNull(knopf("Quad kaufen (10000)"));
	}

	@Test
	public void garage() {
		menue();
		klick("Garage");
		klick("Wagen rot lackieren");
		assertEquals(Color.red, spiel.autofarbe);
		klick("Wagen grün lackieren");
		assertEquals(Color.green, spiel.autofarbe);
		klick("Wagen blau lackieren");
		assertEquals(Color.blue, spiel.autofarbe);
		assertNull(knopf("Quad verwenden"));
		spiel.auto3gekauft = true;
		// The flag was set directly, so the test leaves and re-enters the garage to have its
		// buttons built again with the Quad.
		klick("Menü");
		klick("Garage");
		klick("Quad verwenden");
		assertEquals("auto3", spiel.auto);
		spiel.geld = 100;
		klick("Borillospoiler kaufen (500)");
		assertEquals("Nicht genug Geld!", spiel.text);
		assertFalse(spiel.auto3borillogk);
		spiel.geld = 600;
		// 600 − 500 leaves 100; switching between spoilers afterwards costs nothing more.
		klick("Borillospoiler kaufen (500)");
		assertEquals(100, spiel.geld);
		assertEquals("borillo", spiel.auto3spoiler);
		klick("Serienspoiler verwenden");
		assertEquals("serie", spiel.auto3spoiler);
		klick("Borillospoiler verwenden");
		assertEquals("borillo", spiel.auto3spoiler);
	}

	// Solange eine Eingabe den Spielstand hat, wartet der Takt
	@Test
	public void taktWartetAufEingabe() throws Exception {
		menue();
		// Holding this lock here must keep textzeit still for 50 ms, which only holds if the tick
		// takes the same lock.
		synchronized (spiel.spielstand) {
			int t = spiel.textzeit;
			Thread.sleep(50);
			assertEquals(t, spiel.textzeit);
		}
	}

	// Jeder Ton gibt seine Datei wieder frei
	@Test
	public void toeneSchliessenIhreDateien() {
		menue();
		// On Linux each entry in this directory is one open file descriptor of the process.
		File offen = new File("/proc/self/fd");
		synchronized (spiel.spielstand) {
			int vorher = offen.list().length;
			for (int i = 0; i < 20; i++) {
				spiel.playsound("main/sounds/plop.wav");
			}
			// Twenty plays may leave at most nine more descriptors than before; under the lock no
			// tick opens or closes files meanwhile.
			assertTrue(offen.list().length < vorher + 10);
		}
	}

	@Test
	public void beendenAbgebrochen() {
		menue();
		klick("Beenden");
		assertTrue(spiel.beenden);
		// The confirmation buttons exist only while beenden is set.
		assertNotNull(knopf("Klar, was denkst du?!"));
		klick("Nö, Spass");
		assertFalse(spiel.beenden);
		assertEquals("menü", spiel.anzeige);
		assertNull(knopf("Klar, was denkst du?!"));
	}

	@Test
	public void berührungUndMunitionsanzeige() {
		menue();
		// Edge cases: the first two calls touch at the boundary, the third lies one unit beyond
		// it.
		assertTrue(spiel.berührtsich(0, 0, 15, 25, 15, 25, 15, 15));
		assertTrue(spiel.berührtsich(20, 30, 15, 25, 10, 20, 15, 15));
		assertFalse(spiel.berührtsich(0, 0, 15, 25, 16, 0, 15, 15));
		spiel.ammo = 2;
		// With ammo 2 the five slots show two strokes and three X.
		assertEquals(" / / X X X", spiel.munitionsanzeige());
	}

	@Test
	public void alle600PunkteZweiKaestenMehrUndKisten() {
		spielen();
		spiel.score = 599;
		// Timers set so that the mark spawns both boxes but not the troll, as the asserts then
		// check.
		spiel.geldzeit = spiel.waffenzeit = -10;
		spiel.waffenzähler = 0;
		spiel.zeitzumtroll = 1000;
		taste(KeyEvent.VK_ENTER);
		Hilfe.warte(() -> spiel.scoremarke == 600);
		// At 600 the counts go up to 12 and 11; at 1200 only the second rises, to 13.
		assertEquals(12, spiel.kastenanzahl);
		assertEquals(11, spiel.kastenanzahl2);
		assertTrue(spiel.kisteda);
		assertTrue(spiel.waffenkisteda);
		assertFalse(spiel.farbtrolloda);
		taste(KeyEvent.VK_ENTER);
		nachTakt();
		spiel.score = 1199;
		taste(KeyEvent.VK_ENTER);
		Hilfe.warte(() -> spiel.scoremarke == 1200);
		assertEquals(13, spiel.kastenanzahl2);
		assertEquals(12, spiel.kastenanzahl);
	}
}
