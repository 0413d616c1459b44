import java.awt.Color;
import java.awt.Image;

//Knopfklasse Definition
public class Knopf {

	//Variablendefinition der Knopfeigenschaften
	public int xPos;
	public int yPos;
	public int breite;
	public int hoehe;
	public String name;
	public String callback;
	public Color outcolor;
	public Color incolor;
	public Color hitcolor;
	public Image img;
	
	//Konstruktor mit vollem Umfang an Möglichkeiten
    public Knopf(String n, int x, int y, int b, int h, String cb, Image i,
	Color in, Color out, Color hit) {
		this.name = n;
		this.xPos = x;
		this.yPos = y;
		this.hoehe = h;
		this.breite = b;
		this.callback = cb;
		this.img = i;
		this.incolor = in;
		this.outcolor = out;
		this.hitcolor = hit;
    }
	
	//Konstruktor ohne Bild
    public Knopf(String n, int x, int y, int b, int h, String cb,
    Color in, Color out, Color hit) {
		this.name = n;
		this.xPos = x;
		this.yPos = y;
		this.hoehe = h;
		this.breite = b;
		this.callback = cb;
		this.incolor = in;
		this.outcolor = out;
		this.hitcolor = hit;
	}

	//Konstruktor ohne Farbauswahl
	public Knopf(String n, int x, int y, int b, int h, String cb,
	Image i) {
		this.name = n;
		this.xPos = x;
		this.yPos = y;
		this.hoehe = h;
		this.breite = b;
		this.callback = cb;
		this.img = i;
		//Standardfarben
		this.incolor = Color.gray;
		this.outcolor = Color.darkGray;
		this.hitcolor = Color.lightGray;
    }
	
	//Konstruktor ohne Bild und Farbauswahl
    public Knopf(String n, int x, int y, int b, int h, String cb) {
		this.name = n;
		this.xPos = x;
		this.yPos = y;
		this.hoehe = h;
		this.breite = b;
		this.callback = cb;
		//Standardfarben
		this.incolor = Color.gray;
		this.outcolor = Color.darkGray;
		this.hitcolor = Color.lightGray;
	}

	//Funktionen zum Verschieben des Knopfes um ein Pixel
	public void up() { 
		this.yPos -= 1;
	}
	public void down() { 
		this.yPos += 1;
	}
	public void right() { 
		this.xPos += 1;
	}
	public void left() { 
		this.xPos -= 1;
	}

	//Funktionen zur Bestimmung der Hülle des Knopfes
	public int getX() {
		return this.xPos;
	}
	public int getY() {
		return this.yPos;
	}
	public void setX(int z) {
		this.xPos = z;
	}
	public void setY(int z) {
		this.yPos = z;
	}
	public int getHoehe() {
		return this.hoehe;
	}
	public int getBreite() {
		return this.breite;
	}
	
	//String-Funktion, die den Callback zurückgibt
	public String callback() {
		return this.callback;
	}
}
