/*
 * Timer task that repaints the Kamerazentriert game each time it fires.
 */
import java.util.TimerTask;

class KamerazentriertClosure extends TimerTask {
	final Kamerazentriert spiel;

	KamerazentriertClosure(Kamerazentriert kamerazentriert) {
		spiel = kamerazentriert;
	}

	public void run() {
		spiel.repaint();
	}
}
