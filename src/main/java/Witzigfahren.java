/*
 * A 900×600 AWT applet car game that can also run in its own Swing window through main. All game
 * state lives in plain fields. The String anzeige picks which screen paint draws and which clicks
 * mousePressed accepts: "vorschau", "spielen", "menü", "garage" or "autokauf". The key handlers
 * set steering flags, toggle pause and fire missiles. start schedules two timer tasks built with
 * this instance, and paint reads the shared fields while holding the spielstand lock. update
 * paints each frame into an offscreen image and copies it in one draw. Helpers place boxes above
 * the road, test rectangle overlap and draw the four car models at x, y.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Timer;

import javax.swing.JFrame;

public class Witzigfahren extends Applet implements KeyListener, MouseListener
{
	Font normal = new Font ("Dialog", Font.PLAIN, 12);
	/**
	 * Large font for the title and the message banner; every use in paint switches back to normal
	 * afterwards.
	 */
	Font groß = new Font ("Arial", Font.BOLD, 20);
	/**
	 * True while a round is running and not paused. Enter and Escape toggle it. While it is false,
	 * paint shows the Menü button and "Pause", and Space fires nothing.
	 */
	boolean fahren;
	/**
	 * The four direction flags are set on key press and cleared on key release, so several can be
	 * true at once.
	 */
	boolean linksfahren;
	boolean rechtsfahren;
	/**
	 * Starts true so the preview car shows its flames until the first key press clears it.
	 */
	boolean obenfahren;
	boolean untenfahren;
	/**
	 * Purchase flags for cars 2 to 4. Car 1 needs no flag and can always be selected in the
	 * garage.
	 */
	boolean auto2gekauft;
	boolean auto3gekauft;
	boolean auto4gekauft;
	/**
	 * Per-car flags for whether the borillo spoiler was bought. Once a flag is true, clicking the
	 * spoiler button equips it without charging again.
	 */
	boolean auto1borillogk;
	boolean auto2borillogk;
	boolean auto3borillogk;
	boolean auto4borillogk;
	/**
	 * Set by allesspawner when the money crate, weapon crate or colour troll is placed; paint
	 * draws each one only while its flag is true.
	 */
	boolean kisteda;
	boolean waffenkisteda;
	boolean farbtrolloda;
	boolean neuerhighscore;
	/**
	 * Top-left corner of the car. The garage and shop screens overwrite x and y to draw their
	 * pictures, which is why the "Spielen" click resets them to 450, 300.
	 */
	int x;
	int y;
	/**
	 * Lengths of the two box arrays. The paint loops use these counts, so allesspawner and
	 * neuspawner always reassign a count together with its arrays.
	 */
	int kastenanzahl;
	int kastenanzahl2;
	int score;
	/**
	 * Boxes are 15×15 pixels, both when drawn and in the overlap test.
	 */
	int kastenbreite;
	int kastenhöhe;
	int scoremarke;
	int scoremarke2;
	int bremszeit;
	int bremsstärke;
	int boostzeit;
	int booststärke;
	int highscore;
	int altscore;
	int autobreite;
	/**
	 * Which box wave allesspawner refills next: 1 means the first arrays, 2 the second. Each call
	 * flips it.
	 */
	int kasten;
	int kisteX;
	int kisteY;
	int autolänge;
	/**
	 * Starts at 600. The title appears once it is 200 or below, and any key press sets it to 0.
	 */
	int vorschauzeit;
	int kistenbonus;
	int design;
	/**
	 * Number of missile slots; it sizes missileused, missileX and missileY, so it must not grow
	 * after init.
	 */
	int munition;
	/**
	 * Explosion position and countdown. paint draws a growing fire ball while explosionszeit is
	 * above 25 and grey smoke while it is 1 to 25.
	 */
	int explosionX;
	int explosionY;
	/**
	 * The red banner with text is drawn only while this is above 0.
	 */
	int textzeit;
	int geldbonus;
	int geld;
	/**
	 * Y positions of the five preview boxes drawn at x 300, 400, 500, 650 and 470.
	 */
	int v1;
	int v2;
	int v3;
	int v4;
	int v5;
	int stopFlag;
	/**
	 * Missiles left to fire. It is shown as marks by munitionsanzeige and decremented once per
	 * shot.
	 */
	int ammo;
	int explosionszeit;
	int pausestringzeit;
	int borillopreis;
	int auto2preis;
	int auto3preis;
	int auto4preis;
	/**
	 * While above 0, every car model paints its body and borillo spoiler in a new random colour
	 * each frame.
	 */
	int farbtrollozeit;
	/**
	 * Countdown for the money crate. When it is below 0, allesspawner places a crate and resets it
	 * to 600..1199.
	 */
	int geldzeit;
	int waffenkisteX;
	int waffenkisteY;
	/**
	 * A weapon crate is placed only when waffenzeit is negative and waffenzähler is below 1.
	 * waffenzähler drops by one on every allesspawner call.
	 */
	int waffenzeit;
	int waffenzähler;
	int farbtrolloX;
	int farbtrolloY;
	/**
	 * Same scheme for the colour troll. trollozähler is set to 3 on each spawn, so the earliest
	 * next troll comes on the third following allesspawner call.
	 */
	int zeitzumtroll;
	int trollozähler;
	/**
	 * Box coordinates for the two waves. A box hit by a missile is parked at 10000, 10000, far off
	 * the drawn area.
	 */
	int[] kastenX;
	int[] kastenY;
	int[] kastenX2;
	int[] kastenY2;
	/**
	 * Missile slots. A slot is in flight only while missileused is true; freed slots are reused by
	 * the next shot.
	 */
	int[] missileX;
	int[] missileY;
	boolean[] missileused;
	Color autofarbe;
	/**
	 * Offscreen buffer for update. It is created lazily on the first frame and reused afterwards.
	 */
	Image dbImage;
	Graphics dbGraphics;
	/**
	 * Chosen model, "auto1" to "auto4". It selects the draw method in play and in the garage; any
	 * other value draws no car.
	 */
	String auto;
	String anzeige;
	/**
	 * Message shown in the garage and shop, and as the banner during play.
	 */
	String text;
	/**
	 * Spoiler per car, either "serie" or "borillo"; only "borillo" changes the drawing of cars 1,
	 * 3 and 4.
	 */
	String auto1spoiler;
	String auto2spoiler;
	String auto3spoiler;
	String auto4spoiler;
	/**
	 * A new Timer is created in each start because a cancelled Timer cannot schedule tasks again.
	 */
	Timer timer;
	//Takt und Zeichnen ändern den Spielstand nacheinander
	final Object spielstand = new Object();

	/**
	 * Runs the applet without a browser. init must come first because it sets the 900×600 size
	 * that fenster turns into the window size.
	 */
	public static void main(String[] args) 
	{
		Witzigfahren spiel = new Witzigfahren();
		spiel.init();
		fenster(spiel);
	}

	//Applet in ein eigenes Fenster setzen und starten
	static void fenster(Applet spiel)
	{
		// The window title is the class name. Closing the window ends the JVM.
		JFrame frame = new JFrame(spiel.getClass().getName());
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// Copies the size from init into the preferred size, so pack gives the frame a 900×600
		// content area.
		spiel.setPreferredSize(spiel.getSize());
		frame.add(spiel);
		frame.pack();
		frame.setVisible(true);
		// The timers start only after the window is visible, and the focus request lets key events
		// reach the key listener.
		spiel.start();
		spiel.requestFocus();
	}

	/**
	 * Sets the defaults for a fresh session. The box arrays are not created here: neuspawner
	 * allocates them when "Spielen" is clicked, and paint reads them only on the play screen.
	 */
	public void init()
	{
		design = 1;
		anzeige = "vorschau";
		munition = 5;
		// munition is assigned on the line above, so the three missile arrays get 5 slots each.
		missileused = new boolean[munition];
		missileX = new int[munition];
		missileY = new int[munition];
		auto2preis = 5000;
		auto3preis = 10000;
		auto4preis = 7500;
		vorschauzeit = 600;
		addKeyListener (this);
		fahren = false;
		setSize (900, 600);
		autofarbe = Color.blue;
		x = 650;
		y = 50;
		score = 0;
		kastenanzahl = 10;
		kastenanzahl2 = 10;
		kastenbreite = 15;
		kastenhöhe = 15;
		kasten = 1;
		auto = "auto1";
		auto1spoiler = "serie";
		auto2spoiler = "serie";
		auto3spoiler = "serie";
		auto4spoiler = "serie";
		autobreite = 15;
		autolänge = 25;
		bremsstärke = 2;
		booststärke = 2;
		obenfahren = true;
		addMouseListener (this);
		borillopreis = 500;
		v1 = 650;
		v2 = 900;
		v3 = 600;
		v4 = 500;
		v5 = 750;
		scoremarke2 = 2400;
	}

	public void start()
	{
		// The applet instance is passed to both tasks, and they run on the timer's own thread
		// rather than the AWT event thread.
		timer = new Timer();
		//einmalige Aufgabe nach 10 ms, danach fester Takt alle 10 ms
		timer.schedule (new WitzigfahrenClosure(this), 10);
		timer.scheduleAtFixedRate (new WitzigfahrenClosure2(this), 10, 10);
	}

	public void stop()
	{
		// Stops both tasks. A later start creates a new Timer.
		timer.cancel();
	}

	/**
	 * Draws a number in 0 up to under 100: below 33 gives red, below 66 yellow, otherwise orange.
	 * It is called on every frame, so flames flicker.
	 */
	public Color feuer()
	{
		double zufall = Math.random() * 100;
		Color feuer;
		if (zufall < 33)
		{
			feuer = Color.red;
		}
		else if (zufall < 66)
		{
			feuer = Color.yellow;
		}
		else
		{
			feuer = Color.orange;
		}
		return feuer;
	}

	/**
	 * Same three-way split as feuer, giving grey, black or white smoke.
	 */
	public Color rauch()
	{
		double zufall = Math.random() * 100;
		Color rauch;
		if (zufall < 33)
		{
			rauch = Color.gray;
		}
		else if (zufall < 66)
		{
			rauch = Color.black;
		}
		else
		{
			rauch = Color.white;
		}
		return rauch;
	}

	public Color zufallsfarbe()
	{
		// Math.random() is below 1, so each channel truncates to 0..254.
		Color farbe = new Color((int)(Math.random() * 255), (int)(Math.random() * 255), (int)(Math.random() * 255));
		return farbe;
	}

	/**
	 * Returns true as soon as any slot is marked in flight; the loop scans all munition slots.
	 */
	public boolean wirdgeschossen()
	{
		boolean geschossen = false;
		for (int i = 0; i < munition; i++)
		{
			if (missileused[i] == true)
			{
				geschossen = true;
			}
		}
		return geschossen;
	}
	/**
	 * The whole frame is drawn inside the spielstand lock so the game state cannot change halfway
	 * through a frame. An anzeige value matching no branch draws nothing.
	 */
	public void paint(Graphics g)
	{ synchronized (spielstand) {
		// update clears the buffer with the background colour before calling paint, so this black
		// fills every later frame.
		setBackground(Color.black);
		if (anzeige.equals("vorschau"))
		{

			//Vorschaubildschirm
			g.setColor(Color.white);
			// White field inside a 50-pixel frame. The black borders below are drawn after the car
			// and the boxes, so anything outside the field is hidden.
			g.fillRect(50, 50, 800, 500);
			g.setColor(Color.blue);
			g.setColor(Color.black); //Räder
			g.fillOval(x + 10, y + 15, 5, 5);
			g.fillOval(x, y + 15, 5, 5);
			g.fillOval(x + 10, y + 5, 5, 5);
			g.fillOval(x,  y + 5, 5, 5);
			g.setColor(autofarbe); //Karosserie + Scheiben
			g.fillOval(x + 1, y, 13, 25);
			g.setColor(Color.black);
			g.fillOval(x + 4, y + 8, 7, 5);
			g.fillRect(x + 5, y + 15, 6, 3);
			// Flames show above the car while obenfahren is true and smoke beside it while
			// untenfahren is true. A key press clears both.
			if (obenfahren)
			{
				g.setColor(feuer());
				g.fillRect(x + 5, y - 3, 2, 3);
				g.fillRect(x + 9, y - 3, 2, 3);
			}
			else if (untenfahren)
			{
				g.setColor(rauch());
				g.fillOval(x + 12, y + 12, 5, 5);
				g.fillOval(x + 13, y + 2, 5, 5);
				g.fillOval(x - 2, y + 12, 5, 5);
				g.fillOval(x - 3, y + 2, 5, 5);
			}
			g.setColor (Color.black);
			g.fillRoundRect (300, v1, kastenbreite, kastenhöhe, 5, 5);
			g.fillRoundRect (400, v2, kastenbreite, kastenhöhe, 5, 5);
			g.fillRoundRect (500, v3, kastenbreite, kastenhöhe, 5, 5);
			g.fillRoundRect (650, v4, kastenbreite, kastenhöhe, 5, 5);
			g.fillRoundRect (470, v5, kastenbreite, kastenhöhe, 5, 5);
			g.setColor (Color.gray);
			g.drawRoundRect (300, v1, kastenbreite, kastenhöhe, 5, 5);
			g.drawRoundRect (400, v2, kastenbreite, kastenhöhe, 5, 5);
			g.drawRoundRect (500, v3, kastenbreite, kastenhöhe, 5, 5);
			g.drawRoundRect (650, v4, kastenbreite, kastenhöhe, 5, 5);
			g.drawRoundRect (470, v5, kastenbreite, kastenhöhe, 5, 5);
			g.setColor (Color.black);
			g.fillRect (0, 550, 900, 50);
			g.fillRect (0, 0, 900, 50);
			g.fillRect (0, 0, 50, 600);
			g.fillRect (850, 0, 50, 600);
			// Because a key press sets vorschauzeit to 0, skipping the preview also shows the
			// title at once.
			if (vorschauzeit <= 200)
			{
				g.setFont (groß);
				g.setColor (Color.red);
				g.drawString ("WITZIGFAHREN 3.0", 350, 50);
				g.setFont (normal);
			}
		}
		else if (anzeige.equals("spielen"))
		{
			//Spielbildschirm
			g.setColor (Color.white);
			// The road spans x 200..700, the same range used for the random x positions of boxes
			// and crates.
			g.fillRect (200, 0, 500, 600);
			g.setColor (autofarbe);
			if (auto.equals ("auto1"))
			{
				drawauto1(g);
			}
			else if (auto.equals ("auto2"))
			{
				drawauto2(g);
			}
			else if (auto.equals ("auto3"))
			{
				drawauto3(g);
			}
			else if (auto.equals ("auto4"))
			{
				drawauto4(g);
			}
			g.setColor (Color.red);
			// Each line is drawn twice, one pixel apart, for a thicker look.
			g.drawString ("Score: " + score, 50, 50);
			g.drawString ("Highscore: " +highscore, 50, 70);
			g.drawString ("Score: " + score, 51, 51);
			g.drawString ("Highscore: " +highscore, 51, 71);
			// Only slots in flight are drawn, each as a 2×5 grey bar.
			for (int i = 0; i < munition; i++)
			{
				if (missileused[i] == true)
				{
					g.setColor (Color.gray);
					g.fillRect (missileX[i], missileY[i], 2, 5);
				}
			}
			if (farbtrolloda == true)
			{
				// One random colour per frame for the whole troll face.
				g.setColor (zufallsfarbe());
				g.drawOval (farbtrolloX, farbtrolloY, 15, 15);
				g.drawLine (farbtrolloX + 5, farbtrolloY + 13, farbtrolloX + 10, farbtrolloY + 13);
				g.fillOval (farbtrolloX + 2, farbtrolloY + 5, 5, 5);
				g.fillOval (farbtrolloX + 8, farbtrolloY + 5, 5, 5);
			}
			if (waffenkisteda == true)
			{
				g.setColor (Color.gray);
				g.drawRoundRect (waffenkisteX, waffenkisteY, 15, 15, 5, 5);
				g.drawLine (waffenkisteX + 3, waffenkisteY + 5, waffenkisteX + 12, waffenkisteY + 10);
				g.drawLine (waffenkisteX + 9, waffenkisteY + 8, waffenkisteX + 9, waffenkisteY + 10);
			}
			if (kisteda == true)
			{
				g.setColor (Color.yellow);
				g.fillOval (kisteX, kisteY, 15, 15);
				g.setColor (Color.black);
				g.drawString ("$", kisteX + 5, kisteY + 12);
			}
			for (int i = 0; i < kastenanzahl; i++)
			{
				g.setColor (Color.black);
				g.fillRoundRect (kastenX[i], kastenY[i], kastenbreite, kastenhöhe, 5, 5);
				g.setColor (Color.gray);
				g.drawRoundRect (kastenX[i], kastenY[i], kastenbreite, kastenhöhe, 5, 5);
			}
			for (int i = 0; i < kastenanzahl2; i++)
			{
				g.setColor (Color.black);
				g.fillRoundRect (kastenX2[i], kastenY2[i], kastenbreite, kastenhöhe, 5, 5);
				g.setColor (Color.gray);
				g.drawRoundRect (kastenX2[i], kastenY2[i], kastenbreite, kastenhöhe, 5, 5);
			}
			// The button rectangle 749..781 × 579..591 matches the hit test in mousePressed, which
			// also requires fahren to be false.
			if (fahren == false)
			{
				g.setColor (Color.white);
				g.drawString ("Menü", 750, 590);
				g.drawRect (749, 579, 32, 12);
			}
			// Phases as explosionszeit falls from the 100 set in kastenstirbt: 100..76 draws a
			// 5-pixel spark, 75..51 a 15-pixel ball, 50..26 a 25-pixel ball moved 5 up and left to
			// stay centred, and 25..1 grey smoke.
			if (explosionszeit > 75)
			{
				g.setColor (feuer());
				g.fillOval (explosionX + 5, explosionY + 5, 5, 5);
			}
			else if (explosionszeit > 50)
			{
				g.setColor (feuer());
				g.fillOval (explosionX, explosionY, 15, 15);
			}
			else if (explosionszeit > 25)
			{
				g.setColor (feuer());
				g.fillOval (explosionX - 5, explosionY - 5, 25, 25);
			}
			else if (explosionszeit > 0)
			{
				g.setColor (Color.gray);
				g.fillOval (explosionX, explosionY, 15, 15);
			}
			if (ammo > 0)
			{
				g.setColor (Color.white);
				g.drawString ("Munition: " + munitionsanzeige(), 50, 595);
			}
			// A black strip behind the banner keeps the text readable over the road and boxes.
			if (textzeit > 0)
			{
				g.setColor (Color.black);
				g.fillRect (199, 79, 502, 22);
				g.setColor (Color.red);
				g.setFont (groß);
				g.drawString (text, 200, 100);
				g.setFont (normal);
			}
			if (fahren == false)
			{
				g.setColor (Color.gray);
				g.drawString ("Pause", 425, 500);
			}
		}
		else if (anzeige.equals("menü"))
		{
			//Hauptmenü
			setBackground (Color.black);
			// The button rectangles here are the hit areas in mousePressed. For example, "Spielen"
			// is x 299..343, y 89..101.
			g.setColor (Color.white);
			g.drawOval (0, 0, 900, 600);
			g.drawLine (275, 90, 275, 500);
			g.setColor (Color.red);
			g.drawString ("Spielen", 300, 100);
			g.drawRect (299, 89, 44, 12);
			g.drawString ("Autos kaufen", 300, 150);
			g.drawRect (299, 139, 72, 12);
			g.drawString ("Garage", 300, 200);
			g.drawRect (299, 189, 43, 12);
			g.drawString ("Highscore: " + highscore, 300, 500);
			g.setFont (groß);
			g.drawString ("WITZIGFAHREN 3.0", 350, 50);
			g.setFont (normal);
		}
		else if (anzeige.equals("garage"))
		{
			//Garage
			g.setColor (Color.white);
			if (auto.equals ("auto1"))
			{
				g.drawString ("Auto", 440, 270);
			}
			else if (auto.equals ("auto2"))
			{
				g.drawString ("Flitzer", 445, 270);
			}
			else if (auto.equals ("auto3"))
			{
				g.drawString ("Quad", 445, 270);
			}
			else if (auto.equals ("auto4"))
			{
				g.drawString ("Flügeltürer", 425, 270);
			}
			g.fillRect (430, 280, 45, 45);
			// The car is drawn at 445, 290 inside the 45-pixel square at 430..475. This overwrites
			// the play position.
			if (auto.equals ("auto1"))
			{
				x = 445;
				y = 290;
				drawauto1(g);
			}
			else if (auto.equals ("auto2"))
			{
				x = 445;
				y = 290;
				drawauto2(g);
			}
			else if (auto.equals ("auto3"))
			{
				x = 445;
				y = 290;
				drawauto3(g);
			}
			else if (auto.equals ("auto4"))
			{
				x = 445;
				y = 290;
				drawauto4(g);
			}
			//Menüpunkte
			g.setColor (Color.white);
			g.drawString ("Menü", 750, 590);
			g.drawRect (749, 579, 32, 12);
			//Farbe
			g.setColor (Color.red);
			g.drawRect (749, 89, 52, 12);
			g.drawString ("Farbe rot", 750, 100);
			g.setColor (Color.blue);
			g.drawRect (749, 69, 61, 12);
			g.drawString ("Farbe blau", 750, 80);
			g.setColor (Color.green);
			g.drawRect (749, 109, 61, 12);
			g.drawString ("Farbe grün", 750, 120);
			g.setColor (Color.white);
			//Geld
			g.drawString ("Geld: " + geld + "€", 750, 60);
			g.setColor (Color.white);
			g.drawRect (749, 129, 78, 12);
			g.drawString ("Auto benutzen", 750, 140);
			g.drawString (""+text, 350, 200);
			// Use buttons appear only for cars that were bought; the matching hit tests check the
			// same flags.
			if (auto4gekauft == true)
			{
				g.setColor (Color.white);
				g.drawRect (749, 189, 113, 12);
				g.drawString ("Flügeltürer benutzen", 750, 200);
			}
			if (auto3gekauft == true)
			{
				g.setColor (Color.white);
				g.drawRect (749, 169, 86, 12);
				g.drawString ("Quad benutzen", 750, 180);
			}
			if (auto2gekauft == true)
			{
				g.setColor (Color.white);
				g.drawRect (749, 149, 86, 12);
				g.drawString ("Flitzer benutzen", 750, 160);
			}
			// Same rectangle for the current car either way. The label shows the price until the
			// spoiler is owned.
			if (auto.equals ("auto1")) 
			{
				if (auto1borillogk == false)
				{
					g.drawString ("Borillospoiler kaufen (" + borillopreis + ")", 150, 80);
					g.drawRect (149, 69, 146, 12);
				}
				else if (auto1borillogk == true)
				{
					g.drawString ("Borillospoiler verwenden", 150, 80);
					g.drawRect (149, 69, 146, 12);
				}
			}
			if (auto.equals ("auto2")) 
			{
				if (auto2borillogk == false)
				{
					g.drawString ("Borillospoiler kaufen (" + borillopreis + ")", 150, 80);
					g.drawRect (149, 69, 146, 12);
				}
				else if (auto2borillogk == true)
				{
					g.drawString ("Borillospoiler verwenden", 150, 80);
					g.drawRect (149, 69, 146, 12);
				}
			}
			if (auto.equals ("auto3")) 
			{
				if (auto3borillogk == false)
				{
					g.drawString ("Borillospoiler kaufen (" + borillopreis + ")", 150, 80);
					g.drawRect (149, 69, 146, 12);
				}
				else if (auto3borillogk == true)
				{
					g.drawString ("Borillospoiler verwenden", 150, 80);
					g.drawRect (149, 69, 146, 12);
				}
			}
			if (auto.equals ("auto4")) 
			{
				if (auto4borillogk == false)
				{
					g.drawString ("Borillospoiler kaufen (" + borillopreis + ")", 150, 80);
					g.drawRect (149, 69, 146, 12);
				}
				else if (auto4borillogk == true)
				{
					g.drawString ("Borillospoiler verwenden", 150, 80);
					g.drawRect (149, 69, 146, 12);
				}
			}

			g.drawString ("Serienspoiler verwenden", 150, 100);
			g.drawRect (149, 89, 140, 12);

		}
		else if (anzeige.equals("autokauf"))
		{
			//Autos kaufen
			g.setColor (Color.white);
			g.drawString ("Menü", 750, 590);
			g.drawRect (749, 579, 32, 12);

			g.setColor (Color.white);
			g.drawString ("Geld: " + geld + "€", 50, 60);
			//Flitzer (Auto2)
			g.setColor (Color.white);
			// x and y serve here only as the centre of each preview picture. These cars are drawn
			// in fixed colours, not autofarbe.
			x = 300;
			y = 120;
			g.fillRect (285, 105, 35, 35);
			g.setColor (Color.black); //Räder
			g.fillOval(x + 5, y + 5, 5, 5);
			g.fillOval(x - 5, y + 5, 5, 5);
			g.fillOval(x + 5,  y - 5, 5, 5);
			g.fillOval(x - 5, y - 5, 5, 5);
			g.setColor (Color.red); //Karosserie + Scheiben
			g.fillOval(x - 3, y -10, 12, 10);
			g.fillRect (x - 3, y - 5, 12, 20);
			g.drawRect (x - 5, y + 15, 15, 3);
			g.setColor (Color.black);
			g.fillRect (x - 1, y - 2, 7, 4);
			g.fillRect (x - 1, y + 6, 7, 4);
			//Autos vorstellen
			//Auto2
			if (auto2gekauft == false)
			{
				// The button rectangle 249..361 × 149..161 is the buy area tested in mousePressed.
				g.setColor (Color.white);
				g.drawRect (249, 149, 112, 12);
				g.drawString ("Flitzer kaufen (" + auto2preis + ")", 250, 160);
			}
			else if (auto2gekauft == true)
			{
				g.setColor (Color.white);
				g.drawString ("Bereits erstanden.", 250, 160);
			}
			x = 670;
			y = 120;
			g.fillRect (655, 105, 35, 35);
			g.setColor (Color.black); //Räder
			g.fillOval(x + 5, y + 5, 5, 5);
			g.fillOval(x - 5, y + 5, 5, 5);
			g.fillOval(x + 5,  y - 5, 5, 5);
			g.fillOval(x - 5, y - 5, 5, 5);
			g.setColor (Color.blue); //Karosserie + Scheiben
			g.fillOval(x - 4, y -10, 13, 10);
			g.fillOval(x - 4, y - 3, 13, 11);
			g.fillOval(x - 4, y + 5, 13, 10);
			g.setColor (Color.black);
			g.fillOval(x, y - 3, 5, 11);
			//Auto3
			if (auto3gekauft == false)
			{
				g.setColor (Color.white);
				g.drawRect (609, 149, 117, 12);
				g.drawString ("Quad kaufen (" + auto3preis + ")", 610, 160);
			}
			else if (auto3gekauft == true)
			{
				g.setColor (Color.white);
				g.drawString ("Bereits erstanden", 610, 160);
			}
			//Auto 4
			g.setColor (Color.white);
			x = 300;
			y = 320;
			g.fillRect (x - 15, y - 15, 35, 35);
			g.setColor (Color.black);
			g.setColor (Color.black);
			g.fillOval(x + 5, y + 5, 5, 5);
			g.fillOval(x - 5, y + 5, 5, 5);
			g.fillOval(x + 5,  y - 5, 5, 5);
			g.fillOval(x - 5, y - 5, 5, 5);
			g.setColor (Color.green); //Karosserie + Scheiben
			g.fillRoundRect(x - 3, y -10, 12, 10, 2, 2);
			g.fillOval(x - 4, y - 3, 13, 11);
			g.fillOval(x - 4, y + 5, 13, 10);
			g.setColor (Color.black);
			g.fillOval(x, y - 3, 5, 12);
			g.setColor (Color.green);
			g.drawLine (x, y + 3, x + 5, y + 3);
			g.setColor (Color.yellow);
			g.fillOval (x - 2, y - 12, 3, 3);
			g.fillOval (x + 4, y - 12, 3, 3);
			g.setColor (Color.orange);
			g.fillOval (x - 3, y + 12, 4, 3);
			g.fillOval (x + 4, y + 12, 4, 3);
			if (auto4gekauft == false)
			{
				g.setColor (Color.white);
				g.drawRect (249, 349, 112, 12);
				g.drawString ("Flügeltürer (" + auto4preis + ")", 250, 360);
			}
			else if (auto4gekauft == true)
			{
				g.setColor (Color.white);
				g.drawString ("Bereits erstanden.", 250, 360);
			}
			g.setColor (Color.white);
			g.drawString ("Menü", 750, 590);
			g.drawRect (749, 579, 32, 12);

			g.drawString (text, 50, 80);
		}
	}}
	/**
	 * For every missile in flight, checks both box waves. A hit parks the box at 10000, 10000,
	 * frees the slot and starts an explosion 5 pixels up and left of the missile. Because
	 * missileused is part of each test, a freed missile cannot hit a second box in the same pass.
	 * A missile that passed the top edge (y below 0) is freed afterwards.
	 */
	public void kastenstirbt()
	{
		for (int j = 0; j < munition; j++)
		{
			for (int i = 0; i < kastenanzahl; i++)
			{
				if (berührtsich (missileX[j], missileY[j], 2, 5, kastenX[i], kastenY[i], kastenbreite, kastenhöhe) == true && missileused[j] == true)
				{
					kastenX[i] = 10000;
					kastenY[i] = 10000;
					missileused[j] = false;
					explosionX = missileX[j] - 5;
					explosionY = missileY[j] - 5;
					explosionszeit = 100;
				}
			}
			for (int i = 0; i < kastenanzahl2; i++)
			{
				if (berührtsich (missileX[j], missileY[j], 2, 5, kastenX2[i], kastenY2[i], kastenbreite, kastenhöhe) == true && missileused[j] == true)
				{
					kastenX2[i] = 10000;
					kastenY2[i] = 10000;
					missileused[j] = false;
					explosionX = missileX[j] - 5;
					explosionY = missileY[j] - 5;
					explosionszeit = 100;
				}
			}
			if (missileY[j] < 0)
			{
				missileused[j] = false;
			}
		}
	}
	/**
	 * Replaces the wave named by kasten with a fresh array two boxes longer, which discards that
	 * wave's old positions, then flips kasten. Each call also may place the money crate, weapon
	 * crate or troll, and counts down the two spawn counters.
	 */
	public void allesspawner()
	{
		if (kasten == 1)
		{
			kastenanzahl = kastenanzahl + 2;
			kastenX = new int[kastenanzahl];
			kastenY = new int[kastenanzahl];
			for (int i = 0; i < kastenanzahl; i++)
			{
				// x = 200 + [0, 485), giving 200..684, so a 15-wide box stays on the 500-wide
				// road.
				kastenX[i] = (int)(200 + (Math.random() * (500 - kastenbreite)));
				// (int)(random·600) gives 0..599; subtracting 600 and 15 gives y in -615..-16,
				// fully above the screen.
				kastenY[i] = (int)(Math.random() * 600) - 600 - kastenhöhe;
			}
			kasten = 2;
		}
		else if (kasten == 2)
		{
			kastenanzahl2 = kastenanzahl2 + 2;
			kastenX2 = new int[kastenanzahl2];
			kastenY2 = new int[kastenanzahl2];
			for (int i = 0; i < kastenanzahl2; i++)
			{
				kastenX2[i] = (int)(200 + (Math.random() * (500 - kastenbreite)));
				kastenY2[i] = (int)(Math.random() * 600) - 600 - kastenhöhe;
			}
			kasten = 1;
		}
		if (geldzeit < 0)
		{
			kisteda = true;
			// x 200..684 and y -600..-1, so the crate starts above the screen.
			kisteX = (int)((Math.random() * 485) + 200);
			kisteY = (int)((Math.random() * 600) - 600);
			// The next money crate comes after 600..1199 more units of geldzeit.
			geldzeit = 600 + (int)(Math.random() * 600);
		}
		if (waffenzeit < 0 && waffenzähler < 1)
		{
			waffenkisteda = true;
			waffenkisteX = (int)((Math.random() * 485) + 200);
			waffenkisteY = (int)((Math.random() * 600) - 600);
			// Waits 600..1799. waffenzähler is not reset here, so after the first spawn only
			// waffenzeit gates later crates.
			waffenzeit = 600 + (int)(Math.random() * 1200);
		}
		if (zeitzumtroll < 0 && trollozähler < 1)
		{
			farbtrolloda = true;
			farbtrolloX = (int)((Math.random() * 485) + 200);
			farbtrolloY = (int)((Math.random() * 600) - 600);
			// Waits 600..2999. Setting the counter to 3 spaces trolls by at least three calls.
			zeitzumtroll = 600 + (int)(Math.random() * 2400);
			trollozähler = 3;
		}
		// Both counters drop on every call and may go negative.
		waffenzähler--;
		trollozähler--;

	}
	/**
	 * Sets up a fresh round. Wave 1 gets 10 boxes at y -1215..-616, one screen higher than wave
	 * 2's 11 boxes at -615..-16, so wave 2 arrives first. kasten ends at 1, so the next
	 * allesspawner refills wave 1.
	 */
	public void neuspawner()
	{
		kastenanzahl = 10;
		kastenanzahl2 = 11;
		kastenX = new int[kastenanzahl];
		kastenY = new int[kastenanzahl];
		for (int i = 0; i < kastenanzahl; i++)
		{
			kastenX[i] = (int)(200 + (Math.random() * (500 - kastenbreite)));
			kastenY[i] = (int)(Math.random() * 600) - 1200 - kastenhöhe;
		}
		kasten = 2;
		kastenX2 = new int[kastenanzahl2];
		kastenY2 = new int[kastenanzahl2];
		for (int i = 0; i < kastenanzahl2; i++)
		{
			kastenX2[i] = (int)(200 + (Math.random() * (500 - kastenbreite)));
			kastenY2[i] = (int)(Math.random() * 600) - 600 - kastenhöhe;
		}
		kasten = 1;
		// The first crate and troll timers start shorter than the later ones. waffenzähler = 1
		// blocks a weapon crate on the first allesspawner call.
		geldzeit = (int)(Math.random() * 600);
		waffenzeit = (int)(Math.random() * 1200);
		waffenzähler = 1;
		zeitzumtroll = (int)(Math.random() * 2400);
		trollozähler = 3;
	}
	/**
	 * One mark per slot: "/" for each remaining missile, then "X". For example, munition 5 and
	 * ammo 2 give " / / X X X".
	 */
	public String munitionsanzeige()
	{
		String ergebnis = "";
		for (int i = 1; i < munition + 1; i++)
		{
			if (i <= ammo)
			{
				ergebnis = ergebnis + " /";
			}
			else
			{
				ergebnis = ergebnis + " X";
			}
		}
		return ergebnis;
	}
	/**
	 * Reports a hit when any of the four corners of the first rectangle lies inside the second,
	 * edges included. For example, a missile at (100, 50) of size 2×5 against a box at (95, 40) of
	 * size 15×15: corner (100, 50) lies within x 95..110 and y 40..55, so the result is true.
	 */
	public boolean berührtsich (int X, int Y, int objektbreite, int objekthöhe, int kastenx, int kasteny, int kastenbreite2, int kastenhöhe2)
	{
		boolean h = false;
		if (X >= kastenx && X <= kastenx + kastenbreite2 && Y >= kasteny && Y <= kasteny + kastenhöhe2)
		{
			h = true;
		}
		if (X + objektbreite >= kastenx && X + objektbreite <= kastenx + kastenbreite2 && Y >= kasteny && Y <= kasteny + kastenhöhe2)
		{
			h = true;
		}
		if (X >= kastenx && X <= kastenx + kastenbreite2 && Y + objekthöhe >= kasteny && Y + objekthöhe <= kasteny + kastenhöhe2)
		{
			h = true;
		}
		if (X + objektbreite >= kastenx && X + objektbreite <= kastenx + kastenbreite2 && Y + objekthöhe >= kasteny && Y + objekthöhe <= kasteny + kastenhöhe2)
		{
			h = true;
		}
		return h;
	}

	/**
	 * Wheels first, then the 13×25 body over them. While driving, flames appear at the tail (y+25)
	 * and smoke beside the rear. The borillo spoiler is a 16×5 bar at the tail.
	 */
	public void drawauto1(Graphics g)
	{
		g.setColor (Color.black); //Räder
		g.fillOval(x + 10, y + 15, 5, 5);
		g.fillOval(x, y + 15, 5, 5);
		g.fillOval(x + 10, y + 5, 5, 5);
		g.fillOval(x,  y + 5, 5, 5);
		g.setColor (autofarbe); //Karosserie + Scheiben
		// The colour troll effect replaces the paint colour for the body.
		if (farbtrollozeit > 0)
		{
			g.setColor (zufallsfarbe());
		}
		g.fillOval(x + 1, y, 13, 25);
		g.setColor (Color.black);
		g.fillOval(x + 4, y + 8, 7, 5);
		g.fillRect(x + 5, y + 15, 6, 3);
		if (fahren == true)
		{
			if (obenfahren)
			{
				g.setColor (feuer());
				g.fillRect (x + 5, y + 25, 2, 3);
				g.fillRect (x + 9, y + 25, 2, 3);
			}
			if (untenfahren)
			{
				g.setColor (rauch());
				g.fillOval(x + 12, y + 19, 5, 5);
				g.fillOval(x + 13, y + 9, 5, 5);
				g.fillOval(x - 2, y + 19, 5, 5);
				g.fillOval(x - 3, y + 9, 5, 5);
			}
		}
		if (auto1spoiler.equals ("borillo"))
		{
			if (farbtrollozeit > 0)
			{
				g.setColor (zufallsfarbe());
			}
			else
			{
				g.setColor (autofarbe);
			}
			g.fillRect (x, y + 25, 16, 5);
		}
	}

	/**
	 * Flames and smoke are drawn before the body here, so the body covers their overlap. The
	 * "serie" spoiler is an outline in the body colour, and borillo adds a filled bar and a black
	 * strut.
	 */
	public void drawauto2(Graphics g)
	{
		if (fahren == true)
		{
			if (obenfahren)
			{
				g.setColor (feuer());
				g.fillRect (x + 5, y + 25, 2, 5);
				g.fillRect (x + 9, y + 25, 2, 5);
			}
			if (untenfahren)
			{
				g.setColor (rauch());
				g.fillOval(x + 12, y + 19, 5, 5);
				g.fillOval(x + 13, y + 9, 5, 5);
				g.fillOval(x - 2, y + 19, 5, 5);
				g.fillOval(x - 3, y + 9, 5, 5);
			}
		}
		g.setColor (Color.black); //Räder
		g.fillOval(x + 10, y + 15, 5, 5);
		g.fillOval(x, y + 15, 5, 5);
		g.fillOval(x + 10, y + 5, 5, 5);
		g.fillOval(x,  y + 5, 5, 5);
		if (farbtrollozeit > 0)
		{
			g.setColor (zufallsfarbe());
		}
		else
		{
			g.setColor (autofarbe);
		}
		g.fillOval(x + 2, y, 12, 10); //Karosserie + Scheiben
		g.fillRect(x + 2, y + 5, 12, 20);
		if (auto2spoiler.equals ("serie"))
		{
			g.drawRect (x, y + 25, 15, 3);
		}
		else if (auto2spoiler.equals ("borillo"))
		{
			if (farbtrollozeit > 0)
			{
				g.setColor (zufallsfarbe());
			}
			else
			{
				g.setColor (autofarbe);
			}
			g.fillRect (x, y + 25, 16, 5);
			g.setColor (Color.black);
			g.drawLine (x + 1, y + 25, x + 9, y + 15);
		}
		g.setColor (Color.black);
		g.fillRect (x + 4, y + 8, 7, 4);
		g.fillRect (x + 4, y + 16, 7, 4);
	}

	/**
	 * The quad body is three stacked 13-pixel ovals with a black seat. It has no "serie" spoiler
	 * drawing; borillo adds a bar at y+23.
	 */
	public void drawauto3(Graphics g)
	{
		if (fahren == true)
		{
			if (obenfahren)
			{
				g.setColor (feuer());
				g.fillRect (x + 5, y + 25, 2, 5);
				g.fillRect (x + 9, y + 25, 2, 5);
			}
			if (untenfahren)
			{
				g.setColor (rauch());
				g.fillOval(x + 12, y + 19, 5, 5);
				g.fillOval(x + 13, y + 9, 5, 5);
				g.fillOval(x - 2, y + 19, 5, 5);
				g.fillOval(x - 3, y + 9, 5, 5);
			}
		}
		g.setColor (Color.black); //Räder
		g.fillOval(x + 10, y + 15, 5, 5);
		g.fillOval(x, y + 15, 5, 5);
		g.fillOval(x + 10, y + 5, 5, 5);
		g.fillOval(x,  y + 5, 5, 5);
		if (farbtrollozeit > 0)
		{
			g.setColor (zufallsfarbe());
		}
		else
		{
			g.setColor (autofarbe);
		}
		g.fillOval(x + 1, y, 13, 10); //Karosserie + Scheiben
		g.fillOval(x + 1, y + 7, 13, 11);
		g.fillOval(x + 1, y + 15, 13, 10);
		g.setColor (Color.black);
		g.fillOval(x + 5, y + 7, 5, 11);
		if (auto3spoiler.equals ("borillo"))
		{
			if (farbtrollozeit > 0)
			{
				g.setColor (zufallsfarbe());
			}
			else
			{
				g.setColor (autofarbe);
			}
			g.fillRect (x, y + 23, 16, 5);
			g.setColor (Color.black);
			g.drawLine (x + 2, y + 23, x + 7, y + 13);
		}
	}

	/**
	 * Like the quad, with a rounded front, a line across the seat in autofarbe, yellow front
	 * lights and orange rear lights.
	 */
	public void drawauto4(Graphics g)
	{
		if (fahren == true)
		{
			if (obenfahren)
			{
				g.setColor (feuer());
				g.fillRect (x + 5, y + 25, 2, 5);
				g.fillRect (x + 9, y + 25, 2, 5);
			}
			if (untenfahren)
			{
				g.setColor (rauch());
				g.fillOval(x + 12, y + 19, 5, 5);
				g.fillOval(x + 13, y + 9, 5, 5);
				g.fillOval(x - 2, y + 19, 5, 5);
				g.fillOval(x - 3, y + 9, 5, 5);
			}
		}
		g.setColor (Color.black); //Räder
		g.fillOval(x + 10, y + 15, 5, 5);
		g.fillOval(x, y + 15, 5, 5);
		g.fillOval(x + 10, y + 5, 5, 5);
		g.fillOval(x,  y + 5, 5, 5);
		if (farbtrollozeit > 0)
		{
			g.setColor (zufallsfarbe());
		}
		else
		{
			g.setColor (autofarbe);
		}
		g.fillRoundRect (x + 2, y, 12, 10, 2, 2); //Karosserie + Scheiben
		g.fillOval(x + 1, y + 7, 13, 11);
		g.fillOval(x + 1, y + 15, 13, 10);
		g.setColor (Color.black);
		g.fillOval(x + 5, y + 7, 5, 12);
		g.setColor (autofarbe);
		g.drawLine (x + 5, y + 13, x + 10, y + 13);
		g.setColor (Color.yellow);
		g.fillOval (x + 3, y - 2, 3, 3);
		g.fillOval (x + 9, y - 2, 3, 3);
		g.setColor (Color.orange);
		g.fillOval (x + 2, y + 22, 4, 3);
		g.fillOval (x + 9, y + 22, 4, 3);
		if (auto4spoiler.equals ("borillo"))
		{
			if (farbtrollozeit > 0)
			{
				g.setColor (zufallsfarbe());
			}
			else
			{
				g.setColor (autofarbe);
			}
			g.fillRect (x, y + 23, 16, 5);
			g.setColor (Color.black);
			g.drawLine (x + 2, y + 23, x + 12, y + 23);
		}
	}

	/**
	 * Keys matter only in play and preview. In play, Enter and Escape both toggle pause and the
	 * arrows set direction flags.
	 */
	public void keyPressed(KeyEvent e)
	{
		if (anzeige.equals("spielen"))
		{
			if (e.getKeyCode() == KeyEvent.VK_ENTER)
			{
				if (fahren)
				{
					fahren = false;
				}
				else
				{
					fahren = true;
				}
			}
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
			{
				if (fahren)
				{
					fahren = false;
				}
				else
				{
					fahren = true;
				}
			}
			if (e.getKeyCode() == KeyEvent.VK_LEFT)
			{
				linksfahren = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_RIGHT)
			{
				rechtsfahren = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_UP)
			{
				obenfahren = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_DOWN)
			{
				untenfahren = true;
			}
		}
		else if (anzeige.equals("vorschau"))
		{
			// Any key ends the preview. Clearing both flags removes the preview flames, which
			// obenfahren from init had turned on.
			vorschauzeit = 0;
			obenfahren = false;
			untenfahren = false;
		}
	}

	/**
	 * Arrow releases clear their flags. A missile fires when Space is released, only while driving
	 * with ammo left.
	 */
	public void keyReleased(KeyEvent e)
	{
		if (anzeige.equals("spielen"))
		{
			if (e.getKeyCode() == KeyEvent.VK_LEFT)
			{
				linksfahren = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_RIGHT)
			{
				rechtsfahren = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_UP)
			{
				obenfahren = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_DOWN)
			{
				untenfahren = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_SPACE && fahren && ammo > 0)
			{
				// Takes the first free slot. Setting i to munition ends the loop, so each release
				// fires one missile.
				for (int i = 0; i < munition; i++)
				{
					if (ammo > 0 && missileused[i] == false)
					{
						// With autobreite 15, the offset is 15/2 − 1 = 6, so the 2-wide missile
						// covers car x+6..x+8, around the car's middle.
						missileX[i] = x + (autobreite / 2 - 1);
						missileY[i] = y;
						missileused[i] = true;
						i = munition;
						ammo--;
					}
				}
			}
		}
	}

	public void keyTyped(KeyEvent e)
	{

	}

	public void mouseExited(MouseEvent e)
	{

	}

	public void mouseEntered(MouseEvent e)
	{

	}

	public void mouseClicked(MouseEvent e)
	{

	}

	/**
	 * Each hit area is the rectangle drawn in paint for that screen, with both edges inclusive.
	 */
	public void mousePressed(MouseEvent e)
	{
		if (anzeige.equals("spielen"))
		{
			if (e.getX() >= 749 && e.getX() <= 781 && e.getY() >= 579 && e.getY() <= 591 && fahren == false)
			{
				anzeige = "menü";
				// Leaving play resets the score.
				score = 0;
			}
		}
		else if (anzeige.equals("menü"))
		{
			if (e.getX() >= 299 && e.getX() <= 343 && e.getY() >= 89 && e.getY() <= 101)
			{
				// Resets the car to 450, 300, clears any banner and lets neuspawner allocate new
				// box arrays and crate timers.
				anzeige = "spielen";
				textzeit = 0;
				x = 450;
				y = 300;
				neuspawner();
			}
			else if (e.getX() >= 299 && e.getX() <= 342 && e.getY() >= 189 && e.getY() <= 201)
			{
				anzeige = "garage";
				text = "Hier kannst du deinen Wagen individuell gestalten";
				// repaint shows the new screen right away.
				repaint();
			}
			else if (e.getX() >= 299 && e.getX() <= 371 && e.getY() >= 139 && e.getY() <= 151)
			{
				anzeige = "autokauf";
				text = "Verdiene Geld, indem du neue Highscores aufstellst und Kisten einsammelst.";
				repaint();
			}
		}
		else if (anzeige.equals("garage"))
		{
			if (e.getX() >= 749 && e.getX() <= 781 && e.getY() >= 579 && e.getY() <= 591 && fahren == false)
			{
				anzeige = "menü";
				score = 0;
			}
			if (e.getX() >= 749 && e.getX() <= 801 && e.getY() >= 89 && e.getY() <= 101)
			{
				autofarbe = Color.red;
				text = "Wagen rot lackiert.";
			}
			if (e.getX() >= 749 && e.getX() <= 810 && e.getY() >= 69 && e.getY() <= 81)
			{
				autofarbe = Color.blue;
				text = "Wagen blau lackiert.";
			}
			if (e.getX() >= 749 && e.getX() <= 810 && e.getY() >= 109 && e.getY() <= 121)
			{
				autofarbe = Color.green;
				text = "Wagen grün lackiert.";
			}
			// Selecting a car also sets its size and its brake and boost strengths. These values
			// are repeated in the purchase code below, so change both places together: auto1 2/2,
			// auto2 1/1, auto3 1/0, auto4 2/0.
			if (e.getX() >= 749 && e.getX() <= 827 && e.getY() >= 129 && e.getY() <= 141)
			{
				auto = "auto1";
				autolänge = 25;
				autobreite = 15;
				bremsstärke = 2;
				booststärke = 2;
				text = "Wagen gewechselt.";
			}
			if (e.getX() >= 749 && e.getX() <= 835 && e.getY() >= 149 && e.getY() <= 161 && auto2gekauft == true)
			{
				auto = "auto2";
				autolänge = 25;
				autobreite = 15;
				bremsstärke = 1;
				booststärke = 1;
				text = "Wagen gewechselt.";
			}
			if (e.getX() >= 749 && e.getX() <= 835 && e.getY() >= 169 && e.getY() <= 181 && auto3gekauft == true)
			{
				auto = "auto3";
				autolänge = 25;
				autobreite = 15;
				bremsstärke = 1;
				booststärke = 0;
				text = "Wagen gewechselt.";
			}
			if (e.getX() >= 749 && e.getX() <= 862 && e.getY() >= 189 && e.getY() <= 201 && auto4gekauft == true)
			{
				auto = "auto4";
				autolänge = 25;
				autobreite = 15;
				bremsstärke = 2;
				booststärke = 0;
				text = "Wagen gewechselt.";
			}
			// Four copies of the spoiler button, one per car. Only the copy matching auto acts. It
			// buys the spoiler if geld is at least borillopreis; if the spoiler is already owned,
			// it only equips it.
			if (e.getX() >= 149 && e.getX() <= 295 && e.getY() >= 69 && e.getY() <= 81 && auto.equals ("auto1"))
			{
				if (auto1borillogk == false)
				{
					if (geld >= borillopreis)
					{
						geld = geld - borillopreis;
						auto1borillogk = true;
						auto1spoiler = "borillo";
						text = "Borillospoiler gekauft. (-" + borillopreis + "€)";
					}
					else
					{
						text = "Nicht genug Geld!";
					}
				}
				else if (auto1borillogk == true)
				{
					auto1spoiler = "borillo";
				}
			}
			if (e.getX() >= 149 && e.getX() <= 295 && e.getY() >= 69 && e.getY() <= 81 && auto.equals ("auto2"))
			{
				if (auto2borillogk == false)
				{
					if (geld >= borillopreis)
					{
						geld = geld - borillopreis;
						auto2borillogk = true;
						auto2spoiler = "borillo";
						text = "Borillospoiler gekauft. (-" + borillopreis + "€)";
					}
					else
					{
						text = "Nicht genug Geld!";
					}
				}
				else if (auto2borillogk == true)
				{
					auto2spoiler = "borillo";
				}
			}
			if (e.getX() >= 149 && e.getX() <= 295 && e.getY() >= 69 && e.getY() <= 81 && auto.equals ("auto3"))
			{
				if (auto3borillogk == false)
				{
					if (geld >= borillopreis)
					{
						geld = geld - borillopreis;
						auto3borillogk = true;
						auto3spoiler = "borillo";
						text = "Borillospoiler gekauft. (-" + borillopreis + "€)";
					}
					else
					{
						text = "Nicht genug Geld!";
					}
				}
				else if (auto3borillogk == true)
				{
					auto3spoiler = "borillo";
				}
			}
			if (e.getX() >= 149 && e.getX() <= 295 && e.getY() >= 69 && e.getY() <= 81 && auto.equals ("auto4"))
			{
				if (auto4borillogk == false)
				{
					if (geld >= borillopreis)
					{
						geld = geld - borillopreis;
						auto4borillogk = true;
						auto4spoiler = "borillo";
						text = "Borillospoiler gekauft. (-" + borillopreis + "€)";
					}
					else
					{
						text = "Nicht genug Geld!";
					}
				}
				else if (auto4borillogk == true)
				{
					auto4spoiler = "borillo";
				}
			}
			// Switches the current car back to the "serie" spoiler. No purchase is involved.
			if (e.getX() >= 149 && e.getX() <= 290 && e.getY() >= 89 && e.getY() <= 101 && auto.equals ("auto1"))
			{
				auto1spoiler = "serie";
			}
			if (e.getX() >= 149 && e.getX() <= 290 && e.getY() >= 89 && e.getY() <= 101 && auto.equals ("auto2"))
			{
				auto2spoiler = "serie";
			}
			if (e.getX() >= 149 && e.getX() <= 290 && e.getY() >= 89 && e.getY() <= 101 && auto.equals ("auto3"))
			{
				auto3spoiler = "serie";
			}
			if (e.getX() >= 149 && e.getX() <= 290 && e.getY() >= 89 && e.getY() <= 101 && auto.equals ("auto4"))
			{
				auto4spoiler = "serie";
			}
		}
		else if (anzeige.equals("autokauf"))
		{
			if (e.getX() >= 749 && e.getX() <= 781 && e.getY() >= 579 && e.getY() <= 591 && fahren == false)
			{
				anzeige = "menü";
				score = 0;
			}
			// Either the text button or the picture square at 655..690 × 105..140 buys the quad.
			// Buying also selects the car and applies its stats. The >= test means exact money
			// suffices: 10000 geld buys it and leaves 0.
			if (e.getX() >= 609 && e.getX() <= 727 && e.getY() >= 149 && e.getY() <= 161 && auto3gekauft == false)
			{
				if (geld >= auto3preis)
				{
					auto = "auto3";
					autolänge = 25;
					autobreite = 15;
					bremsstärke = 1;
					booststärke = 0;
					auto3gekauft = true;
					text = "Quad gekauft! (-" + auto3preis + "€)";
					geld = geld - auto3preis;
				}
				else
				{
					text = "Nicht genug Geld!";
				}
			}
			if (e.getX() >= 655 && e.getX() <= 690 && e.getY() >= 105 && e.getY() <= 140 && auto3gekauft == false)
			{
				if (geld >= auto3preis)
				{
					auto = "auto3";
					autolänge = 25;
					autobreite = 15;
					bremsstärke = 1;
					booststärke = 0;
					auto3gekauft = true;
					text = "Quad gekauft! (-" + auto3preis + "€)";
					geld = geld - auto3preis;
				}
				else
				{
					text = "Nicht genug Geld!";
				}
			}
			if (e.getX() >= 249 && e.getX() <= 362 && e.getY() >= 149 && e.getY() <= 161 && auto2gekauft == false)
			{
				if (geld >= auto2preis)
				{
					auto = "auto2";
					autolänge = 25;
					autobreite = 15;
					bremsstärke = 1;
					booststärke = 1;
					auto2gekauft = true;
					text = "Flitzer gekauft! (-" + auto2preis + "€)";
					geld = geld - auto2preis;
				}
				else
				{
					text = "Nicht genug Geld!";
				}
			}
			// A click inside the Flitzer picture square also buys the car.
			if (e.getX() >= 285 && e.getX() <= 315 && e.getY() >= 105 && e.getY() <= 140 && auto2gekauft == false)
			{
				if (geld >= auto2preis)
				{
					auto = "auto2";
					autolänge = 25;
					autobreite = 15;
					bremsstärke = 1;
					booststärke = 1;
					auto2gekauft = true;
					text = "Flitzer gekauft! (-" + auto2preis + "€)";
					geld = geld - auto2preis;
				}
				else
				{
					text = "Nicht genug Geld!";
				}
			}
			if (e.getX() >= 249 && e.getX() <= 362 && e.getY() >= 349 && e.getY() <= 361 && auto4gekauft == false)
			{
				if (geld >= auto4preis)
				{
					auto = "auto4";
					autolänge = 25;
					autobreite = 15;
					bremsstärke = 2;
					booststärke = 0;
					auto4gekauft = true;
					text = "Flügeltürer gekauft! (-" + auto4preis + "€)";
					geld = geld - auto4preis;
				}
				else
				{
					text = "Nicht genug Geld!";
				}
			}
			if (e.getX() >= 285 && e.getX() <= 315 && e.getY() >= 305 && e.getY() <= 340 && auto4gekauft == false)
			{
				if (geld >= auto4preis)
				{
					auto = "auto4";
					autolänge = 25;
					autobreite = 15;
					bremsstärke = 2;
					booststärke = 0;
					auto4gekauft = true;
					text = "Flügeltürer gekauft! (-" + auto4preis + "€)";
					geld = geld - auto4preis;
				}
				else
				{
					text = "Nicht genug Geld!";
				}
			}
		}
	}

	public void mouseReleased(MouseEvent e)
	{

	}

	/**
	 * Overriding update avoids the default clear of the screen before paint. Each frame is built
	 * in the offscreen image and then drawn in a single call.
	 */
	public void update(Graphics g)
	{
		if (dbImage == null)
		{
			// The buffer is created on the first call at the component's size at that time and
			// reused for every later frame.
			dbImage = createImage(this.getSize().width, this.getSize().height);
			dbGraphics = dbImage.getGraphics();
		}
		// Clears the buffer with the current background colour, which paint sets to black.
		dbGraphics.setColor(getBackground());
		dbGraphics.fillRect(0, 0, this.getSize().width, this.getSize().height);
		dbGraphics.setColor(getForeground());
		paint(dbGraphics);
		g.drawImage(dbImage, 0, 0, this);
	}
}
