/*
 * Starts the game by creating a Spiel window and adding a JPanel in the window's background
 * colour; the constructor repeats this.
 */
import javax.swing.JFrame;
import javax.swing.JPanel;

class start {
	public static void main(String[] args) {
		JFrame frame = new Spiel();
		JPanel panel = new JPanel();
		panel.setBackground(frame.getBackground());
		frame.add(panel);
		panel.setVisible(true);
	}
	public start() {
		JFrame frame = new Spiel();
		JPanel panel = new JPanel();
		panel.setBackground(frame.getBackground());
		frame.add(panel);
		panel.setVisible(true);
	}
}
