/*
 * Timer task that advances the Witzigfahren game by one tick while holding the lock on spielstand.
 * In preview mode it animates the demo car and counts down to the menu. In play it runs the
 * timers, scrolls obstacles and pickups down, flies missiles upward, steers the car and handles
 * pickups. A crash pays out score and crate money and resets the round, including weapons, pickups
 * and design.
 */
import java.util.TimerTask;

class WitzigfahrenClosure2 extends TimerTask {
	final Witzigfahren spiel;

	WitzigfahrenClosure2(Witzigfahren witzigfahren) {
		spiel = witzigfahren;
	}

	public void run() { synchronized (spiel.spielstand) {
		spiel.repaint();
		spiel.textzeit--;
		if(spiel.anzeige.equals("vorschau")) {
			spiel.vorschauzeit--;
			spiel.v1--;
			spiel.v2--;
			spiel.v3--;
			spiel.v4--;
			spiel.v5--;
			// The preview car drops 2 px per tick until y passes 500, then climbs 1 px per tick
			// until it hits exactly 300. After that, the menu follows once vorschauzeit reaches 0.
			if(spiel.obenfahren) {
				if(spiel.x > 450) {
					spiel.x--;
				}
				spiel.y = spiel.y + 2;
			}
			else if(spiel.untenfahren) {
				spiel.untenfahren = true;
				spiel.y--;
			}
			if(spiel.y > 500) {
				spiel.obenfahren = false;
				spiel.untenfahren = true;
			}
			if(spiel.y == 300) {
				spiel.untenfahren = false;
			}
			if(spiel.vorschauzeit <= 0) {
				spiel.anzeige = "menü";
				spiel.neuspawner();
				spiel.x = 450;
				spiel.y = 300;
			}
		}
		else if(spiel.anzeige.equals("spielen") && spiel.fahren) {
			spiel.bremszeit--;
			spiel.boostzeit--;
			spiel.geldzeit--;
			spiel.waffenzeit--;
			spiel.zeitzumtroll--;
			spiel.explosionszeit--;
			spiel.score++;
			spiel.farbtrollozeit--;
			if(spiel.highscore < spiel.score) {
				spiel.highscore = spiel.score;
				// neuerhighscore limits the "Neuer Highscore!" message to once per round, and a
				// crash clears it again.
				if(spiel.neuerhighscore == false) {
					spiel.text = "Neuer Highscore!";
					spiel.textzeit = 100;
					spiel.neuerhighscore = true;
				}
			}

			spiel.kisteY++;
			spiel.waffenkisteY++;
			spiel.farbtrolloY++;
			spiel.explosionY++;
			// While wirdgeschossen() reports true, each of the munition missile slots rises 3 px
			// per tick.
			if(spiel.wirdgeschossen()) {
				for(int i = 0;i < spiel.munition;i++) {
					spiel.missileY[i] = spiel.missileY[i]-3;
				}
			}
			// kastenstirbt() runs before the boxes advance this tick.
			spiel.kastenstirbt();
			for(int i = 0;i < spiel.kastenanzahl;i++) {
				spiel.kastenY[i]++;
			}
			for(int i = 0;i < spiel.kastenanzahl2;i++) {
				spiel.kastenY2[i]++;
			}

			// Equality fires exactly when score reaches the mark plus 600. This works because
			// score rises by one per tick and the mark is reset to 0 on a crash.
			if(spiel.score == spiel.scoremarke + 600) {
				spiel.allesspawner();
				spiel.scoremarke = spiel.score;
				if(spiel.score > spiel.scoremarke2) {
					spiel.design++;
					spiel.kastenhöhe += 0;
					spiel.kastenbreite += 0;
					// Doubling the mark spaces design steps further apart. A step at 600 sets the
					// mark to 1200, so the check at 1200 fails, and the next steps come at 1800
					// and then 4200.
					spiel.scoremarke2 = spiel.score * 2;
				}
			}

			// x stays between 199 and 700 - autobreite.
			if(spiel.linksfahren && spiel.x >= 200) {
				spiel.x--;
			}
			if(spiel.rechtsfahren && spiel.x < 700 - spiel.autobreite) {
				spiel.x++;
			}
			// After a vertical step, boostzeit or bremszeit restarts from booststärke or
			// bremsstärke and must fall below zero again. With a strength of 2, the car moves one
			// pixel every third tick.
			if(spiel.obenfahren && spiel.y >= 0 && spiel.boostzeit < 0) {
				spiel.y--;
				spiel.boostzeit = spiel.booststärke;
			}
			if(spiel.untenfahren && spiel.y < 600 - spiel.autolänge && spiel.bremszeit < 0) {
				spiel.y++;
				spiel.bremszeit = spiel.bremsstärke;
			}
			if(spiel.obenfahren && spiel.y < 600 - spiel.autolänge && spiel.boostzeit < 0) {
				spiel.y++;
				spiel.boostzeit = spiel.booststärke;
			}
			// Each pickup is a 15x15 square whose flag is cleared on contact, so it counts only
			// once. The colour pickup starts farbtrollozeit at 1000 ticks.
			if(spiel.berührtsich(spiel.x,spiel.y,spiel.autobreite,spiel.autolänge,spiel.farbtrolloX,spiel.farbtrolloY,15,15) && spiel.farbtrolloda) {
				spiel.farbtrollozeit = 1000;
				spiel.farbtrolloda = false;
			}
			if(spiel.berührtsich(spiel.x,spiel.y,spiel.autobreite,spiel.autolänge,spiel.kisteX,spiel.kisteY,15,15) && spiel.kisteda) {
				spiel.kistenbonus = 50 + spiel.kistenbonus;
				spiel.kisteda = false;
			}
			// The weapon crate refills ammo to munition and marks every missile slot unused.
			if(spiel.berührtsich(spiel.x,spiel.y,spiel.autobreite,spiel.autolänge,spiel.waffenkisteX,spiel.waffenkisteY,15,15) && spiel.waffenkisteda) {
				spiel.waffenkisteda = false;
				spiel.ammo = spiel.munition;
				for(int i = 0;i < spiel.munition;i++) {
					spiel.missileused[i] = false;
				}
			}
			for(int i = 0;i < spiel.kastenanzahl;i++) {
				if(spiel.berührtsich(spiel.x,spiel.y,spiel.autobreite,spiel.autolänge,spiel.kastenX[i],spiel.kastenY[i],spiel.kastenbreite,spiel.kastenhöhe)) {
					spiel.fahren = false;
					// The payout is score / 10 plus collected crate money. For example, score 1234
					// adds 123 to geld.
					spiel.geldbonus = spiel.geldbonus + spiel.score / 10;
					spiel.text = "Unfall! Score: " + spiel.score + ". " + (spiel.geldbonus + spiel.kistenbonus) + "€ verdient.";
					spiel.geld = spiel.geld + spiel.geldbonus;
					spiel.geld = spiel.geld + spiel.kistenbonus;
					spiel.geldbonus = 0;
					spiel.kistenbonus = 0;
					spiel.score = 0;
					spiel.scoremarke = 0;
					spiel.textzeit = 500;
					spiel.kastenanzahl = 10;
					spiel.kastenanzahl2 = 10;
					// Beyond the money, a crash also clears ammo, pickups, effect timers, the
					// design level and the highscore flag. It then respawns the obstacles and
					// recentres the car at 450,300.
					spiel.ammo = 0;
					spiel.kisteda = false;
					spiel.waffenkisteda = false;
					spiel.farbtrolloda = false;
					spiel.explosionszeit = 0;
					spiel.farbtrollozeit = 0;
					spiel.design = 1;
					spiel.neuerhighscore = false;
					for(int j = 0;j < spiel.munition;j++) {
						spiel.missileused[j] = false;
					}
					spiel.neuspawner();
					spiel.x = 450;
					spiel.y = 300;
				}
			}
			for(int i = 0;i < spiel.kastenanzahl2;i++) {
				if(spiel.berührtsich(spiel.x,spiel.y,spiel.autobreite,spiel.autolänge,spiel.kastenX2[i],spiel.kastenY2[i],spiel.kastenbreite,spiel.kastenhöhe)) {
					spiel.fahren = false;
					spiel.geldbonus = spiel.geldbonus + spiel.score / 10;
					spiel.text = "Unfall! Score: " + spiel.score + ". " + (spiel.geldbonus + spiel.kistenbonus) + "€ verdient.";
					spiel.geld = spiel.geld + spiel.geldbonus;
					spiel.geld = spiel.geld + spiel.kistenbonus;
					spiel.geldbonus = 0;
					spiel.kistenbonus = 0;
					spiel.score = 0;
					spiel.scoremarke = 0;
					spiel.textzeit = 500;
					spiel.kastenanzahl = 10;
					spiel.kastenanzahl2 = 10;
					spiel.ammo = 0;
					spiel.kisteda = false;
					spiel.waffenkisteda = false;
					spiel.farbtrolloda = false;
					spiel.explosionszeit = 0;
					spiel.farbtrollozeit = 0;
					spiel.design = 1;
					spiel.neuerhighscore = false;
					for(int j = 0;j < spiel.munition;j++) {
						spiel.missileused[j] = false;
					}
					spiel.neuspawner();
					spiel.x = 450;
					spiel.y = 300;
				}
			}
		}
	}}
}
