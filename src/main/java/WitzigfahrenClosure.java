/*
 * Timer task that repaints the Witzigfahren game whenever it fires.
 */
import java.util.TimerTask;

class WitzigfahrenClosure extends TimerTask {
	final Witzigfahren spiel;

	WitzigfahrenClosure(Witzigfahren witzigfahren) {
		spiel = witzigfahren;
	}

	public void run() {
		spiel.repaint();
	}
}
