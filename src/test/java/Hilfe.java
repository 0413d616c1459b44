import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.function.BooleanSupplier;

// Gemeinsame Hilfen der Tests: begrenztes Warten auf einen Zustand, Tasten und Mausereignisse
class Hilfe {

	// wartet höchstens 10 s, bis der Zustand eintritt
	static void warte(BooleanSupplier zustand) {
		long ende = System.currentTimeMillis() + 10000;
		while (!zustand.getAsBoolean()) {
			if (System.currentTimeMillis() > ende) {
				// fail throws, so the loop ends here once 10 s have passed.
				fail("Zustand nicht erreicht");
			}
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				// Rethrown unchecked, so callers and lambdas need no throws clause.
				throw new RuntimeException(e);
			}
		}
	}

	static KeyEvent taste(Component c, int code) {
		return new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED);
	}

	static MouseEvent maus(Component c, int id, int x, int y) {
		// Single click, no modifiers, no popup trigger.
		return new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y, 1, false);
	}
}
