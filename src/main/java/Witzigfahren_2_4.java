/*
 * Runs a top-down car game as an AWT applet: the car drives up a road between x 200 and 700,
 * dodges randomly placed obstacles, collects bonus pickups and fires missiles, and the anzeige
 * string switches between the play, menu, garage and car shop screens. A java.util.Timer task
 * advances the game every 10 - autospeed milliseconds. Each tick moves the car and missiles,
 * checks pickups and crashes, and builds a fresh obstacle field through neuerhintergrund whenever
 * the car passes the top edge. Key handlers set movement and boost flags, fire missiles, and start
 * or pause the timer; the timer task reads those flags on its next tick. paint and the timer tasks
 * both lock on spielstand, so a frame is drawn between ticks rather than during one. Mouse clicks
 * are matched against the same rectangles paint draws, so a button's drawn box and its hit test
 * must be changed together.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Timer;
import java.util.TimerTask;

public class Witzigfahren_2_4 extends Applet implements ActionListener, KeyListener, MouseListener {

	/**
	 * normal is set again right after the large title in the menu, so later text drawn with the
	 * same Graphics returns to the default size.
	 */
	Font normal = new Font("Dialog", Font.PLAIN, 12);
	Font groß = new Font("Arial", Font.BOLD, 20);
	/**
	 * x and y are the car's reference point; its body spans about x-4..x+9 and y-10..y+15.
	 * Obstacles are hindernislaenge wide and 15 high, and the pickups are 15 by 15. Counters such
	 * as explosionszeit, textzeit and farbtrollzeit drop by one per timer tick and take effect
	 * while they are positive.
	 */
	int x, y, score, highscore, autospeed, hindernisanzahl, hindernislaenge, gold, auto2preis, alterscore, kisteX, kisteY, goldbonus, farbtrolloX, farbtrolloY,
			waffenkisteX, waffenkisteY, auto3preis, ammo, explosionszeit, explosionX, explosionY, munition, design, textzeit, farbtrollzeit, auto4preis, borillopreis;
	/**
	 * los marks that a start was requested and timeran tells the running timer task to keep going.
	 * starten means the game is stopped and shows the start text. gesperrt blocks steering, boost
	 * and firing, and it also enables the Menü button. Each autoNborillogk flag records that the
	 * spoiler was bought for that car.
	 */
	boolean los, starten, gesperrt, timeran, auto2gekauft, kisteda, farbtrolloda, stopFlag, bunttrollt, rechtsgehen, linksgehen, auto3gekauft, boost, bewaffnet,
			waffenkisteda, auto4gekauft, auto1borillogk, auto2borillogk, auto3borillogk, auto4borillogk, auto1borilloan, auto2borilloan, auto3borilloan, auto4borilloan;
	Color autofarbe;
	/**
	 * auto holds "auto1".."auto4", anzeige holds "spielen", "menü", "garage" or "autokauf", and
	 * each autoNspoiler holds "serie" or "borillo". text is the status line shown in play and on
	 * the shop screens.
	 */
	String auto, text, anzeige, auto1spoiler, auto2spoiler, auto3spoiler, auto4spoiler;
	/**
	 * These are parallel arrays. Index b pairs hindernisX[b] with hindernisY[b], and index z pairs
	 * missileX[z] and missileY[z] with missileused[z], which marks a missile slot in flight.
	 * neuerhintergrund reallocates the obstacle arrays, while the missile arrays keep munition
	 * slots.
	 */
	int[] hindernisX, hindernisY, missileX, missileY;
	boolean[] missileused;
	// Takt und Zeichnen ändern den Spielstand nacheinander
	final Object spielstand = new Object();

	/**
	 * init must run first so that the arrays and starting values exist before the applet is handed
	 * on.
	 */
	public static void main(String args[]) {
		Witzigfahren_2_4 spiel = new Witzigfahren_2_4();
		spiel.init();
		Witzigfahren.fenster(spiel);
	}

	/**
	 * The off-screen image and its Graphics are created lazily in update, at the applet's size at
	 * that moment.
	 */
	Image dbImage; // Double-Buffer
	Graphics dbGraphics;
	public long timeSlice = 50;

	// Der Programmstart
	public void init() {
		// munition fixes the number of missile slots. The three missile arrays are sized from it
		// and must keep that length, because every missile loop runs up to munition.
		gold = 20000; // Startgeld
		munition = 3;
		missileused = new boolean[munition];
		missileX = new int[munition];
		missileY = new int[munition];
		hindernisX = new int[hindernisanzahl];
		hindernisY = new int[hindernisanzahl];
		kisteX = 0;
		kisteY = 0;
		farbtrolloX = 0;
		farbtrolloY = 0;
		// hindernisanzahl and hindernislaenge must be set before the neuerhintergrund call below,
		// which allocates the obstacle arrays with hindernisanzahl entries and places obstacles
		// hindernislaenge wide. A crash restores these same starting values of 10 and 15.
		hindernisanzahl = 10;
		hindernislaenge = 15;
		addKeyListener(this);
		addMouseListener(this);
		starten = true;
		this.setBackground(Color.white);
		this.setSize(900, 600);
		// In the start position, x = 450 is the middle of the road from 200 to 700 and y = 595 is
		// just above the bottom of the 600-high field. Every reset in play uses the same pair.
		x = 450;
		y = 595;
		los = false;
		autofarbe = Color.blue;
		auto = "auto1";
		// The game stays locked and stopped until Enter is pressed. With timeran false, no timer
		// task keeps running.
		gesperrt = true;
		timeran = false; // Timer deaktiviert!
		// autospeed shortens the tick period, which is 10 - autospeed ms: 9 ms for autospeed 1 and
		// 8 ms for the Flitzer's 2.
		autospeed = 1;
		neuerhintergrund();
		auto2preis = 5000;
		auto3preis = 10000;
		auto4preis = 7500;
		borillopreis = 500;
		text = "Fahre Rennen um Geld zu verdienen!";
		anzeige = "menü"; // zu Beginn wird das Menü angezeigt
		textzeit = 0;

		auto1spoiler = "serie"; // Spoiler am Auto 1 ("serie" oder "borillo")
		auto2spoiler = "serie";
		auto3spoiler = "serie";
		auto4spoiler = "serie";
	}

	/**
	 * Starts or stops the game loop according to los and timeran, which keyPressed sets before
	 * calling. Each call makes a new Timer. When timeran is false that Timer is cancelled at once,
	 * and the task that is already running stops itself on its next tick when it sees timeran
	 * false. When timeran is true, two tasks are scheduled on the new Timer, and both capture this
	 * local timer so they can cancel it on a crash or pause.
	 */
	public void start() {
		if (los) { // Wenn man auf Enter drückt
			Timer timer = new Timer(); // wird ein Timer erstellt :D
			if (timeran == false) { // Wenn man also die Pause-Taste drückt,
									// geht er einfach aus.
				timer.cancel();
			} else if (timeran) {
				// This task is scheduled once, after a delay of 10 - autospeed ms, on the same
				// timer as the repeating task below.
				timer.schedule(new TimerTask() {
					@Override
					public void run() { synchronized (spielstand) {
						textzeit--;
						if (boost) {
							y = y + 2;
							score++;
						} else {
							y = y + 1;
						}
						if (wirdgeschossen()) {
							for (int z = 0; z < munition; z++) {
								missileY[z] = missileY[z] - 3;
							}
						}
						if (rechtsgehen) {
							if (x - 4 > 200) {
								x = x + 1;
							}
						}
						if (linksgehen) {
							if (x + 10 < 700) {
								x = x - 1;
							}
						}
						score += 1; // score erhöhen, jo
						explosionszeit -= 1;

						hindernisstirbt();
						if (x + 10 >= kisteX && x + 10 <= kisteX + 15 && y - 10 <= kisteY + 15 && y + 15 >= kisteY && kisteda) {
							goldbonus = goldbonus + (score / 100) + 5;
							kisteda = false; // Kiste verschwindet, man kassiert
						} else if (x - 5 >= kisteX && x - 5 <= kisteX + 15 && y - 10 <= kisteY + 15 && y + 15 >= kisteY && kisteda) {
							goldbonus = goldbonus + (score / 100) + 5;
							kisteda = false; // Kiste verschwindet, man kassiert
						}

						if (x + 10 >= farbtrolloX && x + 10 <= farbtrolloX + 15 && y - 10 <= farbtrolloY + 15 && y + 15 >= farbtrolloY && farbtrolloda) {
							farbtrollzeit = 1000; // Start :D
							farbtrolloda = false;
						} else if (x - 5 >= farbtrolloX && x - 5 <= farbtrolloX + 15 && y - 10 <= farbtrolloY + 15 && y + 15 >= farbtrolloY && farbtrolloda) {
							farbtrollzeit = 1000;
							farbtrolloda = false;
						}

						if (x + 10 >= waffenkisteX && x + 10 <= waffenkisteX + 15 && y - 10 <= waffenkisteY + 15 && y + 15 >= waffenkisteY && waffenkisteda) {
							bewaffnet = true;
							waffenkisteda = false;
							ammo = munition;
						} else if (x - 5 >= waffenkisteX && x - 5 <= waffenkisteX + 15 && y - 10 <= waffenkisteY + 15 && y + 15 >= waffenkisteY && waffenkisteda) {
							bewaffnet = true;
							waffenkisteda = false;
							ammo = munition;
						}

						if (crash()) {
							design = 0; // Designwechsel wieder rückgängig
							y = 595;
							x = 450;
							starten = true;
							gesperrt = true;
							timer.cancel();
							gold += score / 10;
							gold += goldbonus;
							text = "Score: " + score + " - " + score / 10 + "€ erhalten. Kistenbonus: " + goldbonus + "€";
							if (highscore < score) {
								highscore = score;
								text = "Neuer Highscore: " + score + " - " + score / 10 + "€ erhalten. Kistenbonus: " + goldbonus + "€";
							}
							textzeit = 1;
							score = 0; // zurücksetzen
							alterscore = 0;
							goldbonus = 0;
							hindernisanzahl = 10;
							hindernislaenge = 15;
							farbtrollzeit = 0;
							ammo = 0;
							bewaffnet = false; // Zurückgesetzt wird, damit wir
												// gleich wieder neu anfangen
												// können.
							for (int o = 0; o < munition; o++) {
								missileused[o] = false;
							}
							neuerhintergrund(); // neuer Hintergrund
						}
						farbtrollzeit = farbtrollzeit - 1;
						repaint();
						if (y < 0) {
							y = 595;
							hindernisanzahl += 1;
							neuerhintergrund();
							if (score > 1000 + 2 * alterscore) {
								hindernislaenge = hindernislaenge + 5;
								alterscore = score;
								design++;
							}
						}
						if (timeran == false) {
							textzeit = 1; // "Pause" bleibt stehen
							timer.cancel();
						}
					}}
				}, 10 - autospeed);

				// This is the main game tick, repeated at a fixed rate every 10 - autospeed ms, so
				// runs that fall behind are caught up back to back. In order, each tick moves the
				// car and missiles, steers, scores, resolves missile hits, pickups and crashes,
				// repaints, and handles the top edge, all under the spielstand lock that paint
				// also takes.
				timer.scheduleAtFixedRate(new TimerTask() {

					@Override
					public void run() { synchronized (spielstand) {
						// textzeit drops by one per tick, so a status text set to 1 disappears on
						// the next tick of a running game. Only a crash or a pause leaves it at 1,
						// because the timer then stops.
						textzeit--;
						// Smaller y is higher on screen. Boost moves the car 2 px per tick and
						// adds an extra point, so each boosted tick scores 2 instead of 1.
						if (boost) {
							y = y - 2;
							score++;
						} else {
							y = y - 1;
						}
						// All slots move up 3 px per tick together. Freed slots move too, but they
						// are neither drawn nor hit-tested because missileused is false for them.
						if (wirdgeschossen()) {
							for (int z = 0; z < munition; z++) {
								missileY[z] = missileY[z] - 3;
							}
						}
						// The steering bounds keep the car on the road. It moves right only while
						// x + 10 < 700, so x stops at 690, and left only while x - 4 > 200, so x
						// stops at 204.
						if (rechtsgehen) {
							if (x + 10 < 700) {
								x = x + 1;
							}
						}
						if (linksgehen) {
							if (x - 4 > 200) {
								x = x - 1;
							}
						}
						score += 1; // score erhöhen
						// explosionszeit counts down from 100 and drives the four explosion frames
						// in paint.
						explosionszeit -= 1;

						// Missile hits are resolved before pickups and the crash test, so an
						// obstacle destroyed this tick has already been moved away when crash
						// checks it.
						hindernisstirbt();

						// The gold crate is tested with the car's right probe x + 10, then its
						// left probe x - 5, against the 15 px box, over the car's vertical span y
						// - 10..y + 15. The bonus is score / 100 + 5, so at score 450 it adds 4 +
						// 5 = 9. kisteda goes false, so a crate pays only once per field.
						if (x + 10 >= kisteX && x + 10 <= kisteX + 15 && y - 10 <= kisteY + 15 && y + 15 >= kisteY && kisteda) {
							goldbonus = goldbonus + (score / 100) + 5;
							kisteda = false; // Kiste verschwindet, man kassiert
						} else if (x - 5 >= kisteX && x - 5 <= kisteX + 15 && y - 10 <= kisteY + 15 && y + 15 >= kisteY && kisteda) {
							goldbonus = goldbonus + (score / 100) + 5;
							kisteda = false; // Kiste verschwindet, man kassiert
						}

						// Picking up the color troll sets farbtrollzeit to 1000, so paint draws
						// the car in random colors for the next 1000 ticks.
						if (x + 10 >= farbtrolloX && x + 10 <= farbtrolloX + 15 && y - 10 <= farbtrolloY + 15 && y + 15 >= farbtrolloY && farbtrolloda) {
							farbtrollzeit = 1000; // Start :D
							farbtrolloda = false;
						} else if (x - 5 >= farbtrolloX && x - 5 <= farbtrolloX + 15 && y - 10 <= farbtrolloY + 15 && y + 15 >= farbtrolloY && farbtrolloda) {
							farbtrollzeit = 1000;
							farbtrolloda = false;
						}

						// The weapon crate arms the car and sets ammo to munition (3). Picking up
						// another one while armed just resets ammo to 3.
						if (x + 10 >= waffenkisteX && x + 10 <= waffenkisteX + 15 && y - 10 <= waffenkisteY + 15 && y + 15 >= waffenkisteY && waffenkisteda) {
							bewaffnet = true;
							waffenkisteda = false;
							ammo = munition;
						} else if (x - 5 >= waffenkisteX && x - 5 <= waffenkisteX + 15 && y - 10 <= waffenkisteY + 15 && y + 15 >= waffenkisteY && waffenkisteda) {
							bewaffnet = true;
							waffenkisteda = false;
							ammo = munition;
						}

						// A crash ends the run. The car returns to the start, starten and gesperrt
						// return to the stopped state, the timer is cancelled, and money is paid
						// as score / 10 plus the crate bonus. With score 1234 and goldbonus 9,
						// that is 123 + 9 = 132.
						if (crash()) {
							design = 0; // Designwechsel wieder rückgängig
							y = 595;
							x = 450;
							starten = true;
							gesperrt = true;
							timer.cancel(); // Timer beenden
							gold += score / 10; // ein Zehntel des Scores wird
												// zu Geld
							gold += goldbonus; // Geld gleich Kisten + score:10
							// The message is built before score is cleared below. textzeit 1 keeps
							// it on screen, because no further tick will decrement it.
							text = "Score: " + score + " - " + score / 10 + "€ erhalten. Kistenbonus: " + goldbonus + "€";
							if (highscore < score) {
								highscore = score;
								text = "Neuer Highscore: " + score + " - " + score / 10 + "€ erhalten. Kistenbonus: " + goldbonus + "€";
							}
							textzeit = 1;
							score = 0; // zurücksetzen
							alterscore = 0;
							goldbonus = 0;
							// The per-run values go back to their init values before
							// neuerhintergrund runs, because that call sizes the new obstacle
							// arrays from the reset hindernisanzahl of 10.
							hindernisanzahl = 10;
							hindernislaenge = 15;
							ammo = 0;
							// Missiles still in flight are freed so none of them carry into the
							// next run.
							for (int o = 0; o < munition; o++) {
								missileused[o] = false;
							}
							bewaffnet = false; // Zurückgesetzt wird, damit wir
												// gleich wieder neu anfangen
												// können.
							farbtrollzeit = 0;
							neuerhintergrund(); // neuer Hintergrund
						}
						// farbtrollzeit is decremented every tick, so after a pickup it reaches 0
						// after 1000 ticks. It keeps going negative, which paint treats the same
						// as 0.
						farbtrollzeit = farbtrollzeit - 1;
						// repaint only queues a redraw. paint runs later on the AWT thread and
						// waits for the spielstand lock, which this task holds until run returns.
						repaint();
						// Passing the top edge starts the next field with one more obstacle. For
						// the level-up test, a field takes about 596 ticks without boost, so the
						// first field ends near score 596, below 1000. The second ends near 1192
						// and passes; alterscore then becomes 1192, and the next step needs more
						// than 1000 + 2384 = 3384. Each step widens obstacles by 5 and advances
						// design.
						if (y < 0) {
							y = 595;
							hindernisanzahl += 1;
							neuerhintergrund();
							if (score > 1000 + 2 * alterscore) {
								hindernislaenge = hindernislaenge + 5;
								alterscore = score;
								design++;
							}
						}
						// The pause path in keyPressed sets timeran false. The task notices that
						// here, keeps textzeit at 1 so the "Pause" text remains, and cancels its
						// own timer.
						if (timeran == false) {
							textzeit = 1; // "Pause" bleibt stehen
							timer.cancel();
						}
					}}
				}, 10 - autospeed, 10 - autospeed);
			}
		}
	}

	public void stop(Timer timer) {

	}

	/**
	 * Reports whether any missile slot is in flight; the tick moves missiles only when this is
	 * true.
	 */
	public boolean wirdgeschossen() {
		boolean geschossen = false;

		for (int z = 0; z < munition; z++) {
			if (missileused[z]) {
				geschossen = true;
			}
		}
		return geschossen;
	}

	/**
	 * Builds a new field. It clears the explosion and reallocates the obstacle arrays at the
	 * current hindernisanzahl. Each obstacle gets x in 200..699 - hindernislaenge, so its right
	 * end stays inside the road, and y in 0..449, which keeps the bottom clear for the car's
	 * start. Each of the three pickups is then rolled independently and, if present, moved until
	 * none of its corners lies inside an obstacle.
	 */
	public void neuerhintergrund() {
		explosionszeit = 0;
		hindernisX = new int[hindernisanzahl];
		hindernisY = new int[hindernisanzahl];
		for (int b = 0; b < hindernisanzahl; b++) {
			hindernisX[b] = (int) (Math.random() * (500 - hindernislaenge) + 200); // 200
																					// bis
																					// 700,
																					// also
																					// 500
																					// breit
																					// :D
			hindernisY[b] = (int) (Math.random() * 450); // bis halt 450 statt
															// 600 :D
		}

		// zufall is 0..99, and the values 51..99 give a crate: 49 out of 100.
		int zufall = (int) (Math.random() * 100);
		if (zufall > 50) {
			kisteda = true;
			// The crate x is 200..684, so its 15 px box stays left of 700.
			kisteX = (int) (Math.random() * (485) + 200); // x
			kisteY = (int) (Math.random() * 450); // y
			// Überschneidung mit Hindernissen prüfen
			for (int k = 0; k < hindernisanzahl; k++) {
				if (kisteX < hindernisX[k] + hindernislaenge && kisteX > hindernisX[k] && kisteY < hindernisY[k] + 15 && kisteY > hindernisY[k]) {
					k = -1;
					kisteX = (int) (Math.random() * (485) + 200); // x
					kisteY = (int) (Math.random() * 450); // y
				} else if (kisteX < hindernisX[k] + hindernislaenge && kisteX > hindernisX[k] && kisteY + 15 < hindernisY[k] + 15 && kisteY + 15 > hindernisY[k]) {
					k = -1;
					kisteX = (int) (Math.random() * (485) + 200); // x
					kisteY = (int) (Math.random() * 450); // y
				} else if (kisteX + 15 < hindernisX[k] + hindernislaenge && kisteX + 15 > hindernisX[k] && kisteY < hindernisY[k] + 15 && kisteY > hindernisY[k]) {
					k = -1;
					kisteX = (int) (Math.random() * (485) + 200); // x
					kisteY = (int) (Math.random() * 450); // y
				} else if (kisteX + 15 < hindernisX[k] + hindernislaenge && kisteX + 15 > hindernisX[k] && kisteY + 15 < hindernisY[k] + 15 && kisteY + 15 > hindernisY[k]) {
					k = -1;
					kisteX = (int) (Math.random() * (485) + 200); // x
					kisteY = (int) (Math.random() * 450); // y
				}
			}
		} else {
			kisteda = false;
			kisteX = 0; // keine Kiste vorhanden
			kisteY = 0;
		}

		int zufall2 = (int) (Math.random() * 100);
		// zufall2 is 0..99, and only 96..99 pass: 4 out of 100.
		if (zufall2 > 95) { // Eigentlich nur 5% :D
			farbtrolloda = true;
			farbtrolloX = (int) (Math.random() * (485) + 200); // x
			farbtrolloY = (int) (Math.random() * 450); // y
			// Überschneidung mit Hindernissen prüfen
			for (int k = 0; k < hindernisanzahl; k++) {
				if (farbtrolloX < hindernisX[k] + hindernislaenge && farbtrolloX > hindernisX[k] && farbtrolloY < hindernisY[k] + 15 && farbtrolloY > hindernisY[k]) {
					k = -1;
					farbtrolloX = (int) (Math.random() * (485) + 200); // x
					farbtrolloY = (int) (Math.random() * 450); // y
				} else if (farbtrolloX < hindernisX[k] + hindernislaenge && farbtrolloX > hindernisX[k] && farbtrolloY + 15 < hindernisY[k] + 15 && farbtrolloY + 15 > hindernisY[k]) {
					k = -1;
					farbtrolloX = (int) (Math.random() * (485) + 200); // x
					farbtrolloY = (int) (Math.random() * 450); // y
				} else if (farbtrolloX + 15 < hindernisX[k] + hindernislaenge && farbtrolloX + 15 > hindernisX[k] && farbtrolloY < hindernisY[k] + 15 && farbtrolloY > hindernisY[k]) {
					k = -1;
					farbtrolloX = (int) (Math.random() * (485) + 200); // x
					farbtrolloY = (int) (Math.random() * 450); // y
				} else if (farbtrolloX + 15 < hindernisX[k] + hindernislaenge && farbtrolloX + 15 > hindernisX[k] && farbtrolloY + 15 < hindernisY[k] + 15 && farbtrolloY + 15 > hindernisY[k]) {
					k = -1;
					farbtrolloX = (int) (Math.random() * (485) + 200); // x
					farbtrolloY = (int) (Math.random() * 450); // y
				}
			}
		} else {
			farbtrolloda = false;
			farbtrolloX = 0; // kein Farbtrollo vorhanden
			farbtrolloY = 0;
		}

		int zufall3 = (int) (Math.random() * 100);
		// The values 67..99 give a weapon crate: 33 out of 100.
		if (zufall3 > 66) {
			waffenkisteda = true;
			waffenkisteX = (int) (Math.random() * (485) + 200); // x
			waffenkisteY = (int) (Math.random() * 450); // y
			// Überschneidung mit Hindernissen prüfen
			for (int k = 0; k < hindernisanzahl; k++) {
				if (waffenkisteX < hindernisX[k] + hindernislaenge && waffenkisteX > hindernisX[k] && waffenkisteY < hindernisY[k] + 15 && waffenkisteY > hindernisY[k]) {
					k = -1;
					waffenkisteX = (int) (Math.random() * (485) + 200); // x
					waffenkisteY = (int) (Math.random() * 450); // y
				} else if (waffenkisteX < hindernisX[k] + hindernislaenge && waffenkisteX > hindernisX[k] && waffenkisteY + 15 < hindernisY[k] + 15 && waffenkisteY + 15 > hindernisY[k]) {
					k = -1;
					waffenkisteX = (int) (Math.random() * (485) + 200); // x
					waffenkisteY = (int) (Math.random() * 450); // y
				} else if (waffenkisteX + 15 < hindernisX[k] + hindernislaenge && waffenkisteX + 15 > hindernisX[k] && waffenkisteY < hindernisY[k] + 15 && waffenkisteY > hindernisY[k]) {
					k = -1;
					waffenkisteX = (int) (Math.random() * (485) + 200); // x
					waffenkisteY = (int) (Math.random() * 450); // y
				} else if (waffenkisteX + 15 < hindernisX[k] + hindernislaenge && waffenkisteX + 15 > hindernisX[k] && waffenkisteY + 15 < hindernisY[k] + 15 && waffenkisteY + 15 > hindernisY[k]) {
					k = -1;
					waffenkisteX = (int) (Math.random() * (485) + 200); // x
					waffenkisteY = (int) (Math.random() * 450); // y
				}
			}
		} else {
			waffenkisteda = false;
			waffenkisteX = 0; // keine Waffenkiste vorhanden
			waffenkisteY = 0;
		}
	}

	/**
	 * Returns true if the car overlaps any obstacle. The car is probed at x + 10 with strict
	 * bounds and at x - 5 with inclusive bounds, each over the band y - 10..y + 15 against the
	 * obstacle's 15 px height. The loop checks every obstacle without stopping early. An obstacle
	 * parked at 10000 by a missile never matches, because steering keeps x at most 690.
	 */
	public boolean crash() {

		boolean dead = false;

		for (int b = 0; b < hindernisanzahl; b++) {
			if (x + 10 > hindernisX[b] && x + 10 < hindernisX[b] + hindernislaenge && y - 10 < hindernisY[b] + 15 && y + 15 > hindernisY[b]) {
				dead = true;
			} else if (x - 5 <= hindernisX[b] + hindernislaenge && x - 5 >= hindernisX[b] && y - 10 <= hindernisY[b] + 15 && y + 15 >= hindernisY[b]) {
				dead = true;
			}
		}
		return dead;
	}

	/**
	 * For each missile in flight, checks its left point missileX and right point missileX + 5
	 * against every obstacle, with the missile's 5 px height overlapping the obstacle's 15. A hit
	 * parks the obstacle at 10000,10000 so it leaves the screen and can no longer crash the car,
	 * and it frees the slot, so one missile destroys at most one obstacle. It also starts a
	 * 100-tick explosion at missileX - 5. A missile past the top edge (y < 0) is freed so its slot
	 * can be fired again.
	 */
	public void hindernisstirbt() {

		for (int z = 0; z < munition; z++) {
			for (int b = 0; b < hindernisanzahl; b++) {
				if (missileX[z] + 5 > hindernisX[b] && missileX[z] + 5 < hindernisX[b] + hindernislaenge && missileY[z] < hindernisY[b] + 15 && missileY[z] + 5 > hindernisY[b]
						&& missileused[z]) {
					hindernisX[b] = 10000;
					hindernisY[b] = 10000;
					missileused[z] = false;
					explosionX = missileX[z] - 5;
					explosionY = missileY[z];
					explosionszeit = 100;
				} else if (missileX[z] < hindernisX[b] + hindernislaenge && missileX[z] > hindernisX[b] && missileY[z] < hindernisY[b] + 15 && missileY[z] + 5 > hindernisY[b]
						&& missileused[z]) {
					hindernisX[b] = 10000;
					hindernisY[b] = 10000;
					missileused[z] = false;
					explosionX = missileX[z] - 5;
					explosionY = missileY[z];
					explosionszeit = 100;
				}
			}

			if (missileY[z] < 0) {
				missileused[z] = false; // Die Rakete wird einfach als unbenutzt
										// markiert, und sie verschwindet und
										// das Feuer ist benutzbar, hurra :D

			}
		}

	}

	/**
	 * Draws the current screen while holding the spielstand lock, so a timer tick cannot change
	 * state in the middle of a frame. The garage and shop screens reuse x and y as drawing
	 * positions for car previews, so play relies on mouseClicked restoring them. setBackground
	 * calls here set the color that update clears with on the next frame.
	 */
	@Override
	public void paint(Graphics g) { synchronized (spielstand) {

		if (anzeige.equals("spielen")) {
			g.setColor(Color.black);
			// Black strips left of 200 and right of 700 frame the road that the car and obstacles
			// stay within.
			g.fillRect(0, 0, 200, 600);
			g.fillRect(700, 0, 500, 600);
			g.setColor(Color.red);
			g.drawString("Score: " + score, 50, 20);
			g.drawString("Highscore: " + highscore, 50, 40);
			g.setColor(Color.red);
			// The Menü box appears only while the game is stopped, matching the gesperrt check in
			// mouseClicked.
			if (gesperrt) {
				g.setColor(Color.white);
				g.drawString("Menü", 750, 590);
				g.drawRect(749, 579, 32, 12);
			}

			// design picks the look of every obstacle and the background color. 0 is plain, 1 to 4
			// are themed, and 5 or above fills the whole road with a random color each frame.
			// design rises on level-up and returns to 0 on a crash or on Menü.
			for (int b = 0; b < hindernisanzahl; b++) {
				if (design < 1) {
					g.setColor(Color.black);
					g.fillRoundRect(hindernisX[b], hindernisY[b], hindernislaenge, 15, 5, 5);
					g.setColor(Color.gray);
					g.drawRoundRect(hindernisX[b], hindernisY[b], hindernislaenge, 15, 5, 5);
					this.setBackground(Color.white);
				} else if (design < 2) {
					g.setColor(new Color(200, 200, 50));
					g.fillRoundRect(hindernisX[b] + 5, hindernisY[b] + 10, hindernislaenge - 10, 5, 5, 5);
					g.drawLine(hindernisX[b], hindernisY[b] + 15, hindernisX[b] + hindernislaenge, hindernisY[b] + 15);
					g.setColor(Color.green);
					g.fillRoundRect(hindernisX[b], hindernisY[b], hindernislaenge, 10, 5, 5);
					this.setBackground(new Color(100, 200, 150));
				} else if (design < 3) {
					g.setColor(Color.white);
					g.fillRect(hindernisX[b], hindernisY[b], hindernislaenge, 15);
					g.setColor(Color.black);
					g.drawRect(hindernisX[b] + 5, hindernisY[b] + 5, 10, 5);
					g.drawRoundRect(hindernisX[b], hindernisY[b], hindernislaenge, 15, 5, 5);
					g.setColor(Color.yellow);
					g.fillRect(hindernisX[b] + 6, hindernisY[b] + 4, 9, 4);
					g.setColor(Color.red);
					g.drawLine(hindernisX[b], hindernisY[b], hindernisX[b] + hindernislaenge / 2, hindernisY[b] - 5);
					g.drawLine(hindernisX[b] + hindernislaenge, hindernisY[b], hindernisX[b] + hindernislaenge / 2, hindernisY[b] - 5);
					this.setBackground(new Color(200, 200, 200));
				} else if (design < 4) {
					this.setBackground(new Color(255, 240, 150));
					g.setColor(new Color(255, 255, 180));
					g.fillRoundRect(hindernisX[b], hindernisY[b], hindernislaenge, 15, 5, 5);
					g.setColor(Color.black);
					g.drawRoundRect(hindernisX[b], hindernisY[b], hindernislaenge, 15, 5, 5);
					g.setColor(Color.white);
					g.fillRoundRect(hindernisX[b], hindernisY[b], hindernislaenge, 5, 5, 5);
					g.setColor(Color.gray);
					g.fillRect(hindernisX[b] + 5, hindernisY[b] + 8, 5, 7);
				} else if (design < 5) {
					g.setColor(Color.green);
					g.fillRoundRect(hindernisX[b], hindernisY[b], hindernislaenge, 15, 5, 5);
					g.setColor(Color.gray);
					g.drawRoundRect(hindernisX[b], hindernisY[b], hindernislaenge, 15, 5, 5);
					g.setColor(Color.yellow);
					g.drawString("BWFG", hindernisX[b], hindernisY[b] + 10);
					this.setBackground(new Color(20, 100, 20));
				} else if (design >= 5) {
					// The road fill is drawn only for the first obstacle, so it is painted once
					// and underneath the obstacles rather than over them.
					if (b < 1) {
						g.setColor(zufallsfarbe());
						g.fillRect(200, 0, 500, 600);
					} // b, also b = 0
					g.setColor(Color.black);
					g.fillRoundRect(hindernisX[b], hindernisY[b], hindernislaenge, 15, 5, 5);
					g.setColor(Color.gray);
					g.drawRoundRect(hindernisX[b], hindernisY[b], hindernislaenge, 15, 5, 5);
				}
			}

			if (starten) { // Start- Text ausgeben
				g.setColor(Color.red);
				g.drawString("Zum starten Enter drücken", 400, 550); // wenn
																		// starten
																		// auf
																		// true
																		// ist,
																		// wird
																		// der
																		// Text
																		// ausgegeben.
			}

			// Exhaust flames sit behind the rear wheels, recolored by Feuer on every frame.
			if (boost) {
				g.setColor(Feuer());
				g.fillRect(x - 5, y + 10, 2, 5);
				g.fillRect(x + 5, y + 10, 2, 5);
			}
			// Each car is drawn around (x, y): four wheels at ±5, then a body in autofarbe, or in
			// a fresh random color each frame while farbtrollzeit > 0. The borillo spoiler is a
			// bar below the car.
			if (auto.equals("auto1")) {
				g.setColor(Color.black);
				g.fillOval(x + 5, y + 5, 5, 5);
				g.fillOval(x - 5, y + 5, 5, 5);
				g.fillOval(x + 5, y - 5, 5, 5);
				g.fillOval(x - 5, y - 5, 5, 5);

				if (farbtrollzeit > 0) {
					g.setColor(zufallsfarbe());
				} else {
					g.setColor(autofarbe);
				}
				g.fillOval(x - 4, y - 10, 13, 25);
				g.setColor(Color.black);
				g.fillRect(x, y, 5, 3);
				g.fillOval(x - 1, y - 2, 5, 5);
				g.fillRect(x, y + 5, 5, 3);

				if (auto1spoiler.equals("borillo")) {
					if (farbtrollzeit > 0) {
						g.setColor(zufallsfarbe());
					} else {
						g.setColor(autofarbe);
					}
					g.fillRect(x - 1, y + 23, 16, 5);
				}
			} else {
				if (auto.equals("auto2")) {
					g.setColor(Color.black);
					g.fillOval(x + 5, y + 5, 5, 5);
					g.fillOval(x - 5, y + 5, 5, 5);
					g.fillOval(x + 5, y - 5, 5, 5);
					g.fillOval(x - 5, y - 5, 5, 5);

					if (farbtrollzeit > 0) {
						g.setColor(zufallsfarbe());
					} else {
						g.setColor(autofarbe);
					}
					g.fillOval(x - 3, y - 10, 12, 10);
					g.fillRect(x - 3, y - 5, 12, 20);

					// Only the Flitzer draws its standard spoiler, outlined in the body color; the
					// other cars draw nothing for "serie".
					if (auto2spoiler.equals("serie")) {
						g.drawRect(x - 5, y + 15, 16, 3);
					} else if (auto2spoiler.equals("borillo")) {
						if (farbtrollzeit > 0) {
							g.setColor(zufallsfarbe());
						} else {
							g.setColor(autofarbe);
						}
						g.fillRect(x - 1, y + 23, 16, 5);
						g.setColor(Color.black);
						g.drawLine(x - 4, y + 15, x + 9, y + 15);
					}

					g.setColor(Color.black);
					g.fillRect(x - 1, y - 2, 7, 4);
					g.fillRect(x - 1, y + 6, 7, 4);
				} else if (auto.equals("auto3")) {
					g.setColor(Color.black);
					g.fillOval(x + 5, y + 5, 5, 5);
					g.fillOval(x - 5, y + 5, 5, 5);
					g.fillOval(x + 5, y - 5, 5, 5);
					g.fillOval(x - 5, y - 5, 5, 5);

					if (farbtrollzeit > 0) {
						g.setColor(zufallsfarbe());
					} else {
						g.setColor(autofarbe);
					}
					g.fillOval(x - 4, y - 10, 13, 10);
					g.fillOval(x - 4, y - 3, 13, 11);
					g.fillOval(x - 4, y + 5, 13, 10);
					g.setColor(Color.black);
					g.fillOval(x, y - 3, 5, 11);

					if (auto3spoiler.equals("borillo")) {
						if (farbtrollzeit > 0) {
							g.setColor(zufallsfarbe());
						} else {
							g.setColor(autofarbe);
						}
						g.fillRect(x - 1, y + 21, 16, 5);
						g.setColor(Color.black);
						g.drawLine(x, y + 16, x + 14, y + 16);
					}
				} else if (auto.equals("auto4")) {
					g.setColor(Color.black);
					g.fillOval(x + 5, y + 5, 5, 5);
					g.fillOval(x - 5, y + 5, 5, 5);
					g.fillOval(x + 5, y - 5, 5, 5);
					g.fillOval(x - 5, y - 5, 5, 5);

					if (farbtrollzeit > 0) {
						g.setColor(zufallsfarbe());
					} else {
						g.setColor(autofarbe);
					}
					g.fillRoundRect(x - 3, y - 10, 12, 10, 2, 2);
					g.fillOval(x - 4, y - 3, 13, 11);
					g.fillOval(x - 4, y + 5, 13, 10);
					g.setColor(Color.black);
					g.fillOval(x, y - 3, 5, 12);
					g.setColor(autofarbe);
					g.drawLine(x, y + 3, x + 5, y + 3);

					g.setColor(Color.yellow);
					g.fillOval(x - 2, y - 12, 3, 3);
					g.fillOval(x + 4, y - 12, 3, 3);

					g.setColor(Color.orange);
					g.fillOval(x - 3, y + 12, 4, 3);
					g.fillOval(x + 4, y + 12, 4, 3);

					if (auto4spoiler.equals("borillo")) {
						if (farbtrollzeit > 0) {
							g.setColor(zufallsfarbe());
						} else {
							g.setColor(autofarbe);
						}
						g.fillRect(x - 1, y + 21, 16, 5);
						g.setColor(Color.black);
						g.drawLine(x, y + 11, x + 14, y + 11);
					}

				}
			}

			g.setColor(Color.gray);
			// Pickups are drawn only while their flag is set, so a collected item disappears on
			// the next frame.
			if (kisteda) {
				g.drawRect(kisteX, kisteY, 15, 15);
				g.drawLine(kisteX, kisteY, kisteX + 15, kisteY + 15);
				g.drawLine(kisteX, kisteY + 15, kisteX + 15, kisteY);
			}
			g.setColor(zufallsfarbe());
			if (farbtrolloda) {
				g.drawOval(farbtrolloX, farbtrolloY, 15, 15);
				g.drawLine(farbtrolloX + 5, farbtrolloY + 13, farbtrolloX + 10, farbtrolloY + 13);
				g.fillOval(farbtrolloX + 2, farbtrolloY + 5, 5, 5);
				g.fillOval(farbtrolloX + 8, farbtrolloY + 5, 5, 5);
			}
			if (waffenkisteda) {
				g.setColor(Color.gray);
				g.drawRoundRect(waffenkisteX, waffenkisteY, 15, 15, 5, 5);
				g.drawLine(waffenkisteX + 3, waffenkisteY + 5, waffenkisteX + 12, waffenkisteY + 10);
				g.drawLine(waffenkisteX + 9, waffenkisteY + 8, waffenkisteX + 9, waffenkisteY + 10);
			}

			g.setColor(Color.gray);

			// Only slots that are in flight are drawn.
			for (int z = 0; z < munition; z++) {
				if (missileused[z]) {
					g.fillOval(missileX[z], missileY[z], 5, 5);
				}
			}

			// The explosion frame depends on the ticks left out of 100. Above 75 it is a small
			// fire dot, above 50 a 15 px fireball, above 25 a 25 px one, then grey smoke until 0.
			// At 0 or below nothing is drawn.
			if (explosionszeit > 75) {
				g.setColor(Feuer());
				g.fillOval(explosionX + 5, explosionY + 5, 5, 5);
			} else {
				if (explosionszeit > 50) {
					g.setColor(Feuer());
					g.fillOval(explosionX, explosionY, 15, 15);
				} else {
					if (explosionszeit > 25) {
						g.setColor(Feuer());
						g.fillOval(explosionX - 5, explosionY - 5, 25, 25);
					} else if (explosionszeit > 0) {
						g.setColor(Color.gray);
						g.fillOval(explosionX, explosionY, 15, 15);
					}
				}
			}

			if (bewaffnet) {
				g.setColor(Color.white);
				g.drawString("Munition: " + ammo, 50, 595);
			}

			// The status line shows while textzeit > 0. After a crash or pause it stays at 1; in
			// play it runs out on the next tick.
			if (textzeit > 0) {
				g.setColor(Color.black);
				g.fillRect(49, 49, 802, 12);
				g.setColor(Color.red);
				g.drawString(text, 200, 60);
			}
		} else if (anzeige.equals("menü")) {
			this.setBackground(Color.black);
			g.setColor(Color.red);
			g.drawString("Spielen", 300, 100);
			g.drawRect(299, 89, 44, 12);
			g.drawString("Autos kaufen", 300, 150);
			g.drawRect(299, 139, 72, 12);
			g.drawString("Garage", 300, 200);
			g.drawRect(299, 189, 43, 12);
			g.drawString("Highscore: " + highscore, 300, 500);
			g.setFont(groß);
			g.drawString("WITZIGFAHREN", 350, 50);
			g.setFont(normal);
		} else if (anzeige.equals("garage")) {
			g.setColor(Color.white);
			if (auto.equals("auto1")) {
				g.drawString("Auto", 440, 270);
			} else if (auto.equals("auto2")) {
				g.drawString("Flitzer", 445, 270);
			} else if (auto.equals("auto3")) {
				g.drawString("Quad", 445, 270);
			} else if (auto.equals("auto4")) {
				g.drawString("Flügeltürer", 425, 270);
			}
			g.fillRect(430, 280, 45, 45);
			// The game position is overwritten to draw the preview at 450,300. Clicking Spielen
			// resets x and y before play.
			x = 450;

			y = 300;
			if (auto.equals("auto1")) {
				g.setColor(Color.black);
				g.fillOval(x + 5, y + 5, 5, 5);
				g.fillOval(x - 5, y + 5, 5, 5);
				g.fillOval(x + 5, y - 5, 5, 5);
				g.fillOval(x - 5, y - 5, 5, 5);

				if (farbtrollzeit > 0) {
					g.setColor(zufallsfarbe());
				} else {
					g.setColor(autofarbe);
				}
				g.fillOval(x - 4, y - 10, 13, 25);
				g.setColor(Color.black);
				g.fillRect(x, y, 5, 3);
				g.fillOval(x - 1, y - 2, 5, 5);
				g.fillRect(x, y + 5, 5, 3);
				if (auto1spoiler.equals("borillo")) {
					if (farbtrollzeit > 0) {
						g.setColor(zufallsfarbe());
					} else {
						g.setColor(autofarbe);
					}
					g.fillRect(x - 5, y + 13, 16, 5);
				}
			} else {
				if (auto.equals("auto2")) {
					g.setColor(Color.black);
					g.fillOval(x + 5, y + 5, 5, 5);
					g.fillOval(x - 5, y + 5, 5, 5);
					g.fillOval(x + 5, y - 5, 5, 5);
					g.fillOval(x - 5, y - 5, 5, 5);

					if (farbtrollzeit > 0) {
						g.setColor(zufallsfarbe());
					} else {
						g.setColor(autofarbe);
					}
					g.fillOval(x - 3, y - 10, 12, 10);
					g.fillRect(x - 3, y - 5, 12, 20);
					if (auto2spoiler.equals("serie")) {
						g.drawRect(x - 5, y + 15, 16, 3);
					} else if (auto2spoiler.equals("borillo")) {
						if (farbtrollzeit > 0) {
							g.setColor(zufallsfarbe());
						} else {
							g.setColor(autofarbe);
						}
						g.fillRect(x - 5, y + 15, 16, 5);
						g.setColor(Color.black);
						g.drawLine(x - 4, y + 15, x + 9, y + 15);
					}
					g.setColor(Color.black);
					g.fillRect(x - 1, y - 2, 7, 4);
					g.fillRect(x - 1, y + 6, 7, 4);
				} else if (auto.equals("auto3")) {
					g.setColor(Color.black);
					g.fillOval(x + 5, y + 5, 5, 5);
					g.fillOval(x - 5, y + 5, 5, 5);
					g.fillOval(x + 5, y - 5, 5, 5);
					g.fillOval(x - 5, y - 5, 5, 5);

					if (farbtrollzeit > 0) {
						g.setColor(zufallsfarbe());
					} else {
						g.setColor(autofarbe);
					}
					g.fillOval(x - 4, y - 10, 13, 10);
					g.fillOval(x - 4, y - 3, 13, 11);
					g.fillOval(x - 4, y + 5, 13, 10);
					g.setColor(Color.black);
					g.fillOval(x, y - 3, 5, 11);

					if (auto3spoiler.equals("borillo")) {
						if (farbtrollzeit > 0) {
							g.setColor(zufallsfarbe());
						} else {
							g.setColor(autofarbe);
						}
						g.fillRect(x - 5, y + 13, 16, 5);
						g.setColor(Color.black);
						g.drawLine(x - 3, y + 13, x + 7, y + 13);
					}
				} else if (auto.equals("auto4")) {
					g.setColor(Color.black);
					g.fillOval(x + 5, y + 5, 5, 5);
					g.fillOval(x - 5, y + 5, 5, 5);
					g.fillOval(x + 5, y - 5, 5, 5);
					g.fillOval(x - 5, y - 5, 5, 5);

					if (farbtrollzeit > 0) {
						g.setColor(zufallsfarbe());
					} else {
						g.setColor(autofarbe);
					}
					g.fillRoundRect(x - 3, y - 10, 12, 10, 2, 2);
					g.fillOval(x - 4, y - 3, 13, 11);
					g.fillOval(x - 4, y + 5, 13, 10);
					g.setColor(Color.black);
					g.fillOval(x, y - 3, 5, 12);
					g.setColor(autofarbe);
					g.drawLine(x, y + 3, x + 5, y + 3);

					g.setColor(Color.yellow);
					g.fillOval(x - 2, y - 12, 3, 3);
					g.fillOval(x + 4, y - 12, 3, 3);

					g.setColor(Color.orange);
					g.fillOval(x - 3, y + 12, 4, 3);
					g.fillOval(x + 4, y + 12, 4, 3);

					if (auto4spoiler.equals("borillo")) {
						if (farbtrollzeit > 0) {
							g.setColor(zufallsfarbe());
						} else {
							g.setColor(autofarbe);
						}
						g.fillRect(x - 5, y + 13, 16, 5);
						g.setColor(Color.black);
						g.drawLine(x - 3, y + 13, x + 7, y + 13);
					}
				}
			}

			g.setColor(Color.white);
			g.drawString("Menü", 750, 590);
			g.drawRect(749, 579, 32, 12);

			g.setColor(Color.red);
			g.drawRect(749, 89, 52, 12);
			g.drawString("Farbe rot", 750, 100);

			g.setColor(Color.blue);
			g.drawRect(749, 69, 61, 12);
			g.drawString("Farbe blau", 750, 80);

			g.setColor(Color.green);
			g.drawRect(749, 109, 61, 12);
			g.drawString("Farbe grün", 750, 120);

			g.setColor(Color.white);
			g.drawString("Geld: " + gold + "€", 750, 60);
			g.setColor(Color.white);
			g.drawRect(749, 129, 78, 12);
			g.drawString("Auto benutzen", 750, 140);
			g.drawString("" + text, 350, 200);
			if (auto3gekauft) {
				g.setColor(Color.white);
				g.drawRect(749, 169, 86, 12);
				g.drawString("Quad benutzen", 750, 180);
			}

			if (auto2gekauft) {
				g.setColor(Color.white);
				g.drawRect(749, 149, 86, 12);
				g.drawString("Flitzer benutzen", 750, 160);
			}

			if (auto4gekauft) {
				g.setColor(Color.white);
				g.drawRect(749, 189, 113, 12);
				g.drawString("Flügeltürer benutzen", 750, 200);
			}

			// The spoiler button offers a purchase until the current car's borillogk flag is set,
			// and after that it switches to the bought spoiler.
			if (auto.equals("auto1")) {
				if (auto1borillogk == false) {
					g.drawString("Borillospoiler kaufen (" + borillopreis + ")", 150, 80);
					g.drawRect(149, 69, 146, 12);
				} else if (auto1borillogk) {
					g.drawString("Borillospoiler verwenden", 150, 80);
					g.drawRect(149, 69, 146, 12);
				}
			}

			if (auto.equals("auto2")) {
				if (auto2borillogk == false) {
					g.drawString("Borillospoiler kaufen (" + borillopreis + ")", 150, 80);
					g.drawRect(149, 69, 146, 12);
				} else if (auto2borillogk) {
					g.drawString("Borillospoiler verwenden", 150, 80);
					g.drawRect(149, 69, 146, 12);
				}
			}

			if (auto.equals("auto3")) {
				if (auto3borillogk == false) {
					g.drawString("Borillospoiler kaufen (" + borillopreis + ")", 150, 80);
					g.drawRect(149, 69, 146, 12);
				} else if (auto3borillogk) {
					g.drawString("Borillospoiler verwenden", 150, 80);
					g.drawRect(149, 69, 146, 12);
				}
			}

			if (auto.equals("auto4")) {
				if (auto4borillogk == false) {
					g.drawString("Borillospoiler kaufen (" + borillopreis + ")", 150, 80);
					g.drawRect(149, 69, 146, 12);
				} else if (auto4borillogk) {
					g.drawString("Borillospoiler verwenden", 150, 80);
					g.drawRect(149, 69, 146, 12);
				}
			}

			g.drawString("Serienspoiler verwenden", 150, 100);
			g.drawRect(149, 89, 140, 12);

		} else if (anzeige.equals("autokauf")) {

			g.setColor(Color.white);
			g.drawString("Geld: " + gold + "€", 50, 60);

			// Flitzer
			g.setColor(Color.white);
			// Shop previews are drawn at fixed positions by way of x and y.
			x = 300;
			y = 120;
			g.fillRect(285, 105, 35, 35);
			g.setColor(Color.black);
			g.fillOval(x + 5, y + 5, 5, 5);
			g.fillOval(x - 5, y + 5, 5, 5);
			g.fillOval(x + 5, y - 5, 5, 5);
			g.fillOval(x - 5, y - 5, 5, 5);

			if (farbtrollzeit > 0) {
				g.setColor(zufallsfarbe());
			} else {
				g.setColor(Color.red);
			}
			g.fillOval(x - 3, y - 10, 12, 10);
			g.fillRect(x - 3, y - 5, 12, 20);
			g.drawRect(x - 5, y + 15, 15, 3);

			g.setColor(Color.black);
			g.fillRect(x - 1, y - 2, 7, 4);
			g.fillRect(x - 1, y + 6, 7, 4);

			// Buy buttons appear only for cars not yet owned, and their boxes match the ranges
			// tested in mouseClicked.
			if (auto2gekauft == false) {
				g.setColor(Color.white);
				g.drawRect(249, 149, 112, 12);
				g.drawString("Flitzer kaufen (" + auto2preis + ")", 250, 160);
			} else if (auto2gekauft) {
				g.setColor(Color.white);
				g.drawString("Bereits erstanden.", 250, 160);
			}

			// Quad
			x = 670;
			y = 120;
			g.fillRect(655, 105, 35, 35);
			g.setColor(Color.black);
			g.fillOval(x + 5, y + 5, 5, 5);
			g.fillOval(x - 5, y + 5, 5, 5);
			g.fillOval(x + 5, y - 5, 5, 5);
			g.fillOval(x - 5, y - 5, 5, 5);

			if (farbtrollzeit > 0) {
				g.setColor(zufallsfarbe());
			} else {
				g.setColor(Color.blue);
			}
			g.fillOval(x - 4, y - 10, 13, 10);
			g.fillOval(x - 4, y - 3, 13, 11);
			g.fillOval(x - 4, y + 5, 13, 10);
			g.setColor(Color.black);
			g.fillOval(x, y - 3, 5, 11);

			if (auto3gekauft == false) {
				g.setColor(Color.white);
				g.drawRect(609, 149, 117, 12);
				g.drawString("Quad kaufen (" + auto3preis + ")", 610, 160);
			} else if (auto3gekauft) {
				g.setColor(Color.white);
				g.drawString("Bereits erstanden", 610, 160);
			}

			// Flügeltürer
			g.setColor(Color.white);
			x = 300;
			y = 320;
			g.fillRect(x - 15, y - 15, 35, 35);
			g.setColor(Color.black);
			g.setColor(Color.black);
			g.fillOval(x + 5, y + 5, 5, 5);
			g.fillOval(x - 5, y + 5, 5, 5);
			g.fillOval(x + 5, y - 5, 5, 5);
			g.fillOval(x - 5, y - 5, 5, 5);
			g.setColor(Color.green);
			g.fillRoundRect(x - 3, y - 10, 12, 10, 2, 2);
			g.fillOval(x - 4, y - 3, 13, 11);
			g.fillOval(x - 4, y + 5, 13, 10);
			g.setColor(Color.black);
			g.fillOval(x, y - 3, 5, 12);
			g.setColor(Color.green);
			g.drawLine(x, y + 3, x + 5, y + 3);

			g.setColor(Color.yellow);
			g.fillOval(x - 2, y - 12, 3, 3);
			g.fillOval(x + 4, y - 12, 3, 3);

			g.setColor(Color.orange);
			g.fillOval(x - 3, y + 12, 4, 3);
			g.fillOval(x + 4, y + 12, 4, 3);

			if (auto4gekauft == false) {
				g.setColor(Color.white);
				g.drawRect(249, 349, 112, 12);
				g.drawString("Flügeltürer (" + auto4preis + ")", 250, 360);
			} else if (auto4gekauft) {
				g.setColor(Color.white);
				g.drawString("Bereits erstanden.", 250, 360);
			}

			g.setColor(Color.white);
			g.drawString("Menü", 750, 590);
			g.drawRect(749, 579, 32, 12);
			g.drawString(text, 50, 80);
		}
	}}

	/**
	 * Picks a random flame color: above 66.6 yellow, above 33.3 orange, otherwise red, roughly a
	 * third each.
	 */
	public Color Feuer() {
		Color result = Color.red;
		double zufall = Math.random() * 100;
		if (zufall > 66.6) {
			result = Color.yellow;
		} else if (zufall > 33.3) {
			result = Color.orange;
		}
		return result;
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	/**
	 * Releasing a key clears its flag with no gesperrt check, so a flag set before a crash or
	 * pause is still cleared when its key goes up.
	 */
	@Override
	public void keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_UP) { // Hoch loslassen
			boost = false;
		}
		if (e.getKeyCode() == KeyEvent.VK_W) { // W
			boost = false;
		}

		if (e.getKeyCode() == KeyEvent.VK_A) { // A
			linksgehen = false;
		}

		if (e.getKeyCode() == KeyEvent.VK_LEFT) { // Links
			linksgehen = false;
		}

		if (e.getKeyCode() == KeyEvent.VK_D) { // D
			rechtsgehen = false;
		}

		if (e.getKeyCode() == KeyEvent.VK_RIGHT) { // Rechts
			rechtsgehen = false;
		}

	}

	/**
	 * On the play screen, Enter and Escape toggle between running and paused. From the stopped
	 * state they set los and timeran and call start to schedule a new timer. While running they
	 * set timeran false, so the running task cancels itself on its next tick. Steering, boost and
	 * firing act only while gesperrt is false.
	 */
	@Override
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && anzeige.equals("spielen")) {
			if (starten) { // wenn drücken && starten == true,
				los = true;
				timeran = true; // Pause ist weg
				this.start(); // Timer wird gestartet
				starten = false;
				gesperrt = false;
			} else {
				// With timeran false, start only creates a fresh Timer and cancels it; the old
				// timer is stopped from inside its own task.
				timeran = false; // Timer stoppen, pause anmachen
				this.start();
				starten = true;
				gesperrt = true;
				text = "Pause";
			}
		}

		if (e.getKeyCode() == KeyEvent.VK_ESCAPE && anzeige.equals("spielen")) { // Escape
			if (starten) { // wenn drücken && starten == true,
				los = true;
				timeran = true; // Pause ist weg
				this.start(); // Timer wird gestartet
				starten = false;
				gesperrt = false;
			} else {
				timeran = false; // Timer stoppen, pause anmachen
				this.start();
				starten = true;
				gesperrt = true;
				text = "Pause";
			}
		}

		else if (e.getKeyCode() == KeyEvent.VK_A) { // A Druck
			if (!gesperrt) {
				linksgehen = true;
			}
		}

		else if (e.getKeyCode() == KeyEvent.VK_LEFT) { // Left arrow key
			if (!gesperrt) {
				linksgehen = true;
			}
		}

		else if (e.getKeyCode() == KeyEvent.VK_D) { // D drücken
			if (!gesperrt) {
				rechtsgehen = true;
			}
		}

		else if (e.getKeyCode() == KeyEvent.VK_RIGHT) { // Recht-Pfeil
			if (!gesperrt) {
				rechtsgehen = true;
			}
		}

		else if (e.getKeyCode() == KeyEvent.VK_UP) { // Boost anknipsen
			// Boost is available only to auto3 and auto4.
			if (!gesperrt && auto.equals("auto3")) {
				boost = true;
			}
			if (!gesperrt && auto.equals("auto4")) {
				boost = true;
			}
		} else if (e.getKeyCode() == KeyEvent.VK_W) {
			if (!gesperrt && auto.equals("auto3")) {
				boost = true;
			}
			if (!gesperrt && auto.equals("auto4")) {
				boost = true;
			}
		}

		else if (e.getKeyCode() == KeyEvent.VK_SPACE && !gesperrt && bewaffnet) {
			// erste freie Rakete vom Auto aus abfeuern
			for (int o = 0; o < munition; o++) {
				// Fires from the first free slot while ammo remains. Setting o = munition ends the
				// loop after one shot, and the last shot disarms the car. After a pickup with ammo
				// 3, three presses fill slots 0, 1 and 2; a fourth does nothing because bewaffnet
				// is then false.
				if (!(ammo <= 0) && !missileused[o]) {
					missileX[o] = x;
					missileY[o] = y - 10;
					missileused[o] = true;
					o = munition; // Schleife beenden, nur ein Schuss pro Tastendruck
					ammo--;
					if (ammo == 0) {
						bewaffnet = false;
					}
				}
			}
		}
	}

	/**
	 * Each color component is 0..254, because Math.random() * 255 is truncated.
	 */
	public Color zufallsfarbe() {
		Color zufallsfarbe = new Color((int) (Math.random() * 255), (int) (Math.random() * 255), (int) (Math.random() * 255));
		return zufallsfarbe;
	}

	public boolean nah(int x1, int y1, int x2, int y2) {
		boolean nah;
		if (x1 == x2 && y1 == y2) {
			// Die Punkte sind identisch
			nah = true;
		} else if (x1 == x2 - 5 && y1 == y2) {
			nah = true;
		} else if (x1 == x2 + 5 && y1 == y2) {
			nah = true;
		} else if (x1 == x2 && y1 == y2 + 5) {
			nah = true;
		} else if (x1 == x2 && y1 == y2 - 5) {
			nah = true;
		} else {
			// Dann sind die sicherlich keine punkte, welche um 5pixel
			// auseinander liegen!
			nah = false;
		}
		return nah;
	}

	@Override
	public void mouseExited(MouseEvent e) {

	}

	@Override
	public void mouseEntered(MouseEvent e) {

	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
	}

	/**
	 * The hit tests use the same rectangles paint draws for the current screen, and the final
	 * repaint shows any change. Returning to the menu from play works only while gesperrt is true,
	 * that is, while stopped or paused.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		if (anzeige.equals("spielen")) {
			if (e.getX() >= 749 && e.getX() <= 781 && e.getY() >= 579 && e.getY() <= 591 && gesperrt) {
				anzeige = "menü";

				// Leaving a paused run keeps its score as highscore if it is higher, but this path
				// pays no money.
				if (score > highscore) {
					highscore = score;
				}

				// Missiles and the explosion are cleared so they do not reappear in the next run.
				for (int o = 0; o < munition; o++) {
					missileused[o] = false;
				}
				explosionszeit = 0;
				score = 0; // zurücksetzen
				design = 0;
				farbtrollzeit = 0;
				x = 450;
				y = 595;
				this.repaint();
				this.repaint();
			}

			this.repaint();
		} else if (anzeige.equals("menü")) {
			if (e.getX() >= 299 && e.getX() <= 343 && e.getY() >= 89 && e.getY() <= 101) {
				anzeige = "spielen";
				textzeit = 0;
				// paint on the shop and garage screens overwrote x and y with preview positions,
				// so the start position is restored here.
				x = 450;
				y = 595;
			} else if (e.getX() >= 299 && e.getX() <= 342 && e.getY() >= 189 && e.getY() <= 201) {
				anzeige = "garage";
				text = "Hier kannst du deinen Wagen individuell gestalten";
				this.repaint();
			} else if (e.getX() >= 299 && e.getX() <= 371 && e.getY() >= 139 && e.getY() <= 151) {
				anzeige = "autokauf";
				text = "Verdiene Geld, indem du neue Highscores aufstellst und Kisten einsammelst.";
				this.repaint();
			}

		} else if (anzeige.equals("garage")) {
			if (e.getX() >= 749 && e.getX() <= 781 && e.getY() >= 579 && e.getY() <= 591 && gesperrt) {
				anzeige = "menü";
				if (score > highscore) {
					highscore = score;
				}
				this.repaint();
			}
			// The color buttons always change autofarbe; during a color-troll effect only the
			// message differs.
			if (e.getX() >= 749 && e.getX() <= 801 && e.getY() >= 89 && e.getY() <= 101) {
				{
					autofarbe = Color.red;
					text = "Wagen rot lackiert.";
					if (farbtrollzeit > 0) {
						text = "Hiiihihi, Trollolol!";
					}
				}
			}

			if (e.getX() >= 749 && e.getX() <= 810 && e.getY() >= 69 && e.getY() <= 81) {
				autofarbe = Color.blue;
				text = "Wagen blau lackiert.";
				if (farbtrollzeit > 0) {
					text = "Hiiihihi, Trollolol!";
				}
			}

			if (e.getX() >= 749 && e.getX() <= 810 && e.getY() >= 109 && e.getY() <= 121) {
				autofarbe = Color.green;
				text = "Wagen grün lackiert.";
				if (farbtrollzeit > 0) {
					text = "Hiiihihi, Trollolol!";
				}
			}

			// Choosing a car also sets autospeed, which fixes the tick period at the next start: 2
			// for the Flitzer and 1 for the others. The first car needs no purchase check.
			if (e.getX() >= 749 && e.getX() <= 827 && e.getY() >= 129 && e.getY() <= 141) {
				auto = "auto1";
				autospeed = 1;
				text = "Wagen gewechselt.";
			}

			if (e.getX() >= 749 && e.getX() <= 835 && e.getY() >= 149 && e.getY() <= 161 && auto2gekauft) {
				auto = "auto2";
				autospeed = 2; // x2, weil flitzt
				text = "Wagen gewechselt.";
			}

			if (e.getX() >= 749 && e.getX() <= 835 && e.getY() >= 169 && e.getY() <= 181 && auto3gekauft) {
				auto = "auto3";
				autospeed = 1;
				text = "Wagen gewechselt.";
			}

			if (e.getX() >= 749 && e.getX() <= 862 && e.getY() >= 189 && e.getY() <= 201 && auto4gekauft) {
				auto = "auto4";
				autospeed = 1;
				text = "Wagen gewechselt.";
			}

			// This is the spoiler button for the current car. The first click buys the spoiler for
			// borillopreis if gold is enough and fits it; later clicks only switch back to it.
			// Only one of these four blocks can match, since auto has a single value.
			if (e.getX() >= 149 && e.getX() <= 295 && e.getY() >= 69 && e.getY() <= 81 && auto.equals("auto1")) {
				if (auto1borillogk == false) {
					if (gold >= borillopreis) {
						gold -= borillopreis;
						auto1borillogk = true;
						auto1spoiler = "borillo";
						text = "Borillospoiler gekauft. (-" + borillopreis + "€)";
					} else {
						text = "Nicht genug Geld!";
					}
				} else if (auto1borillogk) {
					auto1spoiler = "borillo";
				}
			}

			if (e.getX() >= 149 && e.getX() <= 295 && e.getY() >= 69 && e.getY() <= 81 && auto.equals("auto2")) {
				if (auto2borillogk == false) {
					if (gold >= borillopreis) {
						gold -= borillopreis;
						auto2borillogk = true;
						auto2spoiler = "borillo";
						text = "Borillospoiler gekauft. (-" + borillopreis + "€)";
					} else {
						text = "Nicht genug Geld!";
					}
				} else if (auto2borillogk) {
					auto2spoiler = "borillo";
				}
			}

			if (e.getX() >= 149 && e.getX() <= 295 && e.getY() >= 69 && e.getY() <= 81 && auto.equals("auto3")) {
				if (auto3borillogk == false) {
					if (gold >= borillopreis) {
						gold -= borillopreis;
						auto3borillogk = true;
						auto3spoiler = "borillo";
						text = "Borillospoiler gekauft. (-" + borillopreis + "€)";
					} else {
						text = "Nicht genug Geld!";
					}
				} else if (auto3borillogk) {
					auto3spoiler = "borillo";
				}
			}

			if (e.getX() >= 149 && e.getX() <= 295 && e.getY() >= 69 && e.getY() <= 81 && auto.equals("auto4")) {
				if (auto4borillogk == false) {
					if (gold >= borillopreis) {
						gold -= borillopreis;
						auto4borillogk = true;
						auto4spoiler = "borillo";
						text = "Borillospoiler gekauft. (-" + borillopreis + "€)";
					} else {
						text = "Nicht genug Geld!";
					}
				} else if (auto4borillogk) {
					auto4spoiler = "borillo";
				}
			}

			if (e.getX() >= 149 && e.getX() <= 290 && e.getY() >= 89 && e.getY() <= 101 && auto.equals("auto1")) {
				auto1spoiler = "serie";
			}

			if (e.getX() >= 149 && e.getX() <= 290 && e.getY() >= 89 && e.getY() <= 101 && auto.equals("auto2")) {
				auto2spoiler = "serie";
			}

			if (e.getX() >= 149 && e.getX() <= 290 && e.getY() >= 89 && e.getY() <= 101 && auto.equals("auto3")) {
				auto3spoiler = "serie";
			}

			if (e.getX() >= 149 && e.getX() <= 290 && e.getY() >= 89 && e.getY() <= 101 && auto.equals("auto4")) {
				auto4spoiler = "serie";
			}

		} else if (anzeige.equals("autokauf")) {
			// Each car can be bought by clicking either its label or its preview square. Buying
			// deducts the price, marks the car owned and selects it with its autospeed. The
			// !autoNgekauft checks prevent a second charge in the same or a later click.
			if (e.getX() >= 609 && e.getX() <= 727 && e.getY() >= 149 && e.getY() <= 161 && !auto3gekauft) {
				if (gold >= auto3preis) {
					auto = "auto3";
					autospeed = 1;
					auto3gekauft = true;
					text = "Quad gekauft! (-" + auto3preis + "€)";
					gold -= auto3preis;
				} else {
					text = "Nicht genug Geld!";
				}
			}

			if (e.getX() >= 655 && e.getX() <= 690 && e.getY() >= 105 && e.getY() <= 140 && !auto3gekauft) {
				if (gold >= auto3preis) {
					auto = "auto3";
					autospeed = 1;
					auto3gekauft = true;
					text = "Quad gekauft! (-" + auto3preis + "€)";
					gold -= auto3preis;
				} else {
					text = "Nicht genug Geld!";
				}
			}

			if (e.getX() >= 249 && e.getX() <= 362 && e.getY() >= 149 && e.getY() <= 161 && !auto2gekauft) {
				if (gold >= auto2preis) {
					auto = "auto2";
					autospeed = 2;
					auto2gekauft = true;
					text = "Flitzer gekauft! (-" + auto2preis + "€)";
					gold -= auto2preis;
				} else {
					text = "Nicht genug Geld!";
				}
			}

			if (e.getX() >= 285 && e.getX() <= 315 && e.getY() >= 105 && e.getY() <= 140 && !auto2gekauft) {
				if (gold >= auto2preis) {
					auto = "auto2";
					autospeed = 2;
					auto2gekauft = true;
					text = "Flitzer gekauft! (-" + auto2preis + "€)";
					gold -= auto2preis;
				} else {
					text = "Nicht genug Geld!";
				}
			}

			if (e.getX() >= 249 && e.getX() <= 362 && e.getY() >= 349 && e.getY() <= 361 && !auto4gekauft) {
				if (gold >= auto4preis) {
					auto = "auto4";
					autospeed = 1;
					auto4gekauft = true;
					text = "Flügeltürer gekauft! (-" + auto4preis + "€)";
					gold -= auto4preis;
				} else {
					text = "Nicht genug Geld!";
				}
			}

			if (e.getX() >= 285 && e.getX() <= 315 && e.getY() >= 305 && e.getY() <= 340 && !auto4gekauft) {
				if (gold >= auto4preis) {
					auto = "auto4";
					autospeed = 1;
					auto4gekauft = true;
					text = "Flügeltürer gekauft! (-" + auto4preis + "€)";
					gold -= auto4preis;
				} else {
					text = "Nicht genug Geld!";
				}
			}
			if (e.getX() >= 749 && e.getX() <= 781 && e.getY() >= 579 && e.getY() <= 591 && gesperrt) {
				anzeige = "menü";
			}

		}

		this.repaint();

	}

	/**
	 * Replaces AWT's default update, which clears the screen before calling paint. Instead the
	 * whole frame is drawn into dbImage first and copied in one step, which avoids flicker. The
	 * buffer is created once at the size at that moment, so later resizes keep that size.
	 */
	public void update(Graphics g) {
		if (dbImage == null) {
			dbImage = createImage(this.getSize().width, this.getSize().height);
			dbGraphics = dbImage.getGraphics();
		}
		// Clearing with getBackground uses the color that paint set on the previous frame.
		dbGraphics.setColor(getBackground());
		dbGraphics.fillRect(0, 0, this.getSize().width, this.getSize().height);
		dbGraphics.setColor(getForeground());
		paint(dbGraphics);
		g.drawImage(dbImage, 0, 0, this);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
	}
}
