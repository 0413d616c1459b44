// Stand-in for the list with an inner cursor from the NRW Zentralabitur school materials,
// which no package registry serves: only the members that Spiel calls, written from its calls.
public class List {

	// Knoten der verketteten Liste
	private class Knoten {
		Object inhalt;
		Knoten nachfolger;
	}

	private Knoten erster, letzter, aktuell;

	public void toFirst(){
		aktuell=erster;
	}

	public void next(){
		if(aktuell!=null){aktuell=aktuell.nachfolger;}
	}

	public boolean hasAccess(){
		return aktuell!=null;
	}

	public Object getObject(){
		if(aktuell==null){return null;}
		return aktuell.inhalt;
	}

	/**
	 * Appends null too; the NRW list leaves itself unchanged on null.
	 */
	public void append(Object o){
		Knoten k=new Knoten();
		k.inhalt=o;
		if(erster==null){erster=k;}else{letzter.nachfolger=k;}
		letzter=k;
	}

	public void remove(){
		if(aktuell==null){return;}
		if(aktuell==erster){
			erster=aktuell.nachfolger;
		}else{
			Knoten vorgaenger=erster;
			while(vorgaenger.nachfolger!=aktuell){vorgaenger=vorgaenger.nachfolger;}
			vorgaenger.nachfolger=aktuell.nachfolger;
			if(aktuell==letzter){letzter=vorgaenger;}
		}
		if(erster==null){letzter=null;}
		aktuell=aktuell.nachfolger;
	}
}
