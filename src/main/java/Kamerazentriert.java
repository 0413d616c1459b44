import java.util.Timer;

public class Kamerazentriert extends Witzigfahren
{
	public static void main(String[] args) 
	{
		Kamerazentriert spiel = new Kamerazentriert();
		spiel.init();
		fenster(spiel);
	}

	public void start()
	{
		// Timer runs both tasks on its one thread, so they never run at once.
		timer = new Timer();
		//einmalige Aufgabe nach 10 ms, danach fester Takt alle 10 ms
		timer.schedule (new KamerazentriertClosure(this), 10);
		timer.scheduleAtFixedRate (new KamerazentriertClosure2(this), 10, 10);
	}
}
