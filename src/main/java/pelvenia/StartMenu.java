package pelvenia;

import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

public class StartMenu extends javax.swing.JFrame {
    private Clip click; //creating an object for click sound

    /** Creates new form StartMenu */
    public StartMenu() {
        // Components are built before the sound is loaded. The click clip stays unset until
        // clickSound runs.
        initComponents();
        clickSound(); //this will load our sound effect for clicks
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        GameTitle = new javax.swing.JLabel();
        StartButton = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("PelveNia");
        setPreferredSize(new java.awt.Dimension(500, 500));
        setResizable(false);
        setSize(new java.awt.Dimension(500, 500));
        getContentPane().setLayout(null);

        GameTitle.setFont(new java.awt.Font("Lucida Grande", 0, 36));
        GameTitle.setText("Bunny Game");
        getContentPane().add(GameTitle);
        GameTitle.setBounds(140, 160, 220, 98);

        StartButton.setText("Start");
        StartButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                StartButtonActionPerformed(evt);
            }
        });
        getContentPane().add(StartButton);
        StartButton.setBounds(200, 240, 90, 40);

        pack();
        setLocationRelativeTo(null);
    }

    /**
     * The game window is shown before its thread starts, so the first tick runs on a visible
     * window. The click is played last, after the game has already begun.
     */
    private void StartButtonActionPerformed(java.awt.event.ActionEvent evt) {
        PelveNia.formA.setVisible(false);
        PelveNia.formB.setVisible(true);
        PelveNia.formB.Start();
        // Rewinding to frame 0 makes the click play from its start on every press. A finished clip
        // would otherwise stay at its end.
        click.setFramePosition(0);
        click.start();
    }

    private String clickSoundFilePath = "/sounds/click.wav";
    /**
     * The sound is read from the classpath. Failures are only logged, and the menu still opens
     * without it.
     */
    private void clickSound() { //loads the click sound effect
        //codes so that we could play the click sound effect
        try {
            click = AudioSystem.getClip();
            URL url = this.getClass().getResource(clickSoundFilePath);
            AudioInputStream ais = AudioSystem.getAudioInputStream(url);
            click.open(ais);
            ais.close();
        } catch (LineUnavailableException ex) {
            Logger.getLogger(StartMenu.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(StartMenu.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedAudioFileException ex) {
            Logger.getLogger(StartMenu.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                // This builds the same forms as PelveNia.main, so the Start button finds them.
                PelveNia.main(args);
            }
        });
    }
    private javax.swing.JLabel GameTitle;
    private javax.swing.JButton StartButton;
}
