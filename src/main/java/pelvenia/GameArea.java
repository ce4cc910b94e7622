package pelvenia;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.net.URL;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;
import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.KeyStroke;

/**
 * Game window: the player's bunny moves along the bottom while a carrot, a pinecone and a baby
 * bunny fall. The progress bar acts as health and the label shows the score.
 */
public class GameArea extends javax.swing.JFrame {
    private Clip move; //declaring an object for move sound

    /** Creates new form GameArea */
    public GameArea() {
        // Components must exist before the bar is filled, the keys are bound and the items are
        // placed, since each of those touches the labels.
        initComponents();
        prog.setValue(100);
        initControls(); //to set up or initialize controls which are arrow keys (left, right)
        // Items get a position here but only start falling once Start() runs the game thread.
        CSpawn(); //generate a new carrot
        PSpawn(); //generate a new pinecone
        BSpawn(); //generate a new baby bunny
        moveSound(); //loads the sound effect played when we move our bunny
        carrotSound(); //loads the sound effect played when our bunny catches a carrot
        pineconeSound(); //loads the sound effect played when a pinecone hits our bunny or a carrot is missed
        babySound(); //loads the sound effect played when our bunny catches a baby bunny
    }

    private String moveSoundFilePath = "/sounds/move.wav";
    /**
     * Failures are only logged and construction goes on without this sound.
     */
    private void moveSound() { //loads the move sound effect
        //code so we could play the move sound effect
        try {
            move = AudioSystem.getClip();
            URL url = this.getClass().getResource(moveSoundFilePath);
            AudioInputStream ais = AudioSystem.getAudioInputStream(url);
            move.open(ais);
            ais.close();
        } catch (LineUnavailableException ex) {
            Logger.getLogger(GameArea.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedAudioFileException ex) {
            Logger.getLogger(GameArea.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(GameArea.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private Clip carrot;
    private String carrotSoundFilePath = "/sounds/carrot.wav";
    private void carrotSound() { //loads the carrot sound effect
        try {
            carrot = AudioSystem.getClip();
            URL url = this.getClass().getResource(carrotSoundFilePath);
            AudioInputStream ais = AudioSystem.getAudioInputStream(url);
            carrot.open(ais);
            ais.close();
        } catch (LineUnavailableException ex) {
            Logger.getLogger(GameArea.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedAudioFileException ex) {
            Logger.getLogger(GameArea.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(GameArea.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private Clip pinecone;
    private String pineconeSoundFilePath = "/sounds/pinecone.wav";
    private void pineconeSound() { //loads the pinecone sound effect
        try {
            pinecone = AudioSystem.getClip();
            URL url = this.getClass().getResource(pineconeSoundFilePath);
            AudioInputStream ais = AudioSystem.getAudioInputStream(url);
            pinecone.open(ais);
            ais.close();
        } catch (LineUnavailableException ex) {
            Logger.getLogger(GameArea.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedAudioFileException ex) {
            Logger.getLogger(GameArea.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(GameArea.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private Clip baby;
    private String babySoundFilePath = "/sounds/baby.wav";
    private void babySound() { //loads the baby bunny sound effect
        try {
            baby = AudioSystem.getClip();
            URL url = this.getClass().getResource(babySoundFilePath);
            AudioInputStream ais = AudioSystem.getAudioInputStream(url);
            baby.open(ais);
            ais.close();
        } catch (LineUnavailableException ex) {
            Logger.getLogger(GameArea.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedAudioFileException ex) {
            Logger.getLogger(GameArea.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(GameArea.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    int cx;
    private void initControls() {
        //initialize controls
        InputMap im = this.getRootPane().getInputMap();
        ActionMap am = this.getRootPane().getActionMap();

        // Bound on the root pane's input map, so the arrow keys work while the window has focus.
        im.put(KeyStroke.getKeyStroke("RIGHT"), "right");
        im.put(KeyStroke.getKeyStroke("LEFT"), "left");

        am.put("right", new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) { //the sub to move our bunny to the right
                int x = Bunny.getX();
                int y = Bunny.getY();
                // Each key press moves the bunny by one pixel. There is no check that keeps it
                // inside the window.
                Bunny.setLocation(x + 1, y);
                // Rewinding to frame 0 lets the sound replay on every press. Without it, a
                // finished clip stays at its end and start() plays nothing.
                move.setFramePosition(0);
                move.start();
            }
        });

        am.put("left", new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) { //the sub to move our bunny to the left
                int x = Bunny.getX();
                int y = Bunny.getY();
                Bunny.setLocation(x - 1, y);
                move.setFramePosition(0);
                move.start();
            }
        });
    }

    Random randc = new Random(); //to randomly generate a carrot
    int px;
    private void CSpawn() {
        // The x position is random in 0..449 and the top is fixed at y=100. The same rule is used
        // for the pinecone and the baby bunny.
        cx = randc.nextInt(450);
        cy = 100;
        Carrot.setLocation(cx, cy); //moves our carrot to the cx and cy coordinates
        Carrot.setVisible(true);
    }

    Random randp = new Random(); //to randomly generate a pinecone
    int bx;
    private void PSpawn() {
        px = randp.nextInt(450);
        py = 100;
        Pinecone.setLocation(px, py); //moves our pinecone to the px and py coordinates
        Pinecone.setVisible(true);
    }

    Random randb = new Random(); //to randomly generate a baby bunny
    GameThread g;
    private void BSpawn() {
        bx = randb.nextInt(450);
        by = 100;
        Baby.setLocation(bx, by); //moves our baby bunny to the bx and by coordinates
        Baby.setVisible(true);
    }

    /**
     * Each call creates a new game thread. A thread that has been interrupted cannot be started
     * again.
     */
    public void Start() {
        g = new GameThread(this);
        g.start();
    }
    int cy = 100;
    int py = 100;
    int by = 100;
    /**
     * Called once per tick from the game thread. Every item falls 20 + 2*level pixels per tick. At
     * level 0, an item starting at y=100 reaches 360 on the 13th tick. At level 5 it falls 30
     * pixels per tick.
     */
    public void MoveDown() { //will move our foods down in the form
        cy = cy + 20 + (level * 2);
        py = py + 20 + (level * 2);
        by = by + 20 + (level * 2);
        Carrot.setLocation(cx, cy);
        Pinecone.setLocation(px, py);
        Baby.setLocation(bx, by);
        //the code below will tell us if our carrot is out of bounds
        //the carrot isn't caught by our bunny
        if (cy >= 350) {
            // JProgressBar keeps its value within 0..100, so 10 - 20 becomes 0 and never goes
            // negative.
            prog.setValue(prog.getValue() - 20);
            pinecone.setFramePosition(0);
            pinecone.start();
            CSpawn();
        }
        //the code below will tell us if our pinecone is out of bounds
        //the pinecone isn't caught by our bunny
        if (py >= 350) {
            PSpawn();
        }
        //the code below will tell us if our baby bunny is out of bounds
        //the baby bunny isn't caught by our bunny
        if (by >= 350) {
            BSpawn();
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        prog = new javax.swing.JProgressBar();
        Bunny = new javax.swing.JLabel();
        Carrot = new javax.swing.JLabel();
        Pinecone = new javax.swing.JLabel();
        Score = new javax.swing.JLabel();
        ScoreLabel = new javax.swing.JLabel();
        Baby = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("PelveNia");
        setBounds(new java.awt.Rectangle(0, 25, 500, 500));
        setPreferredSize(new java.awt.Dimension(500, 500));
        setResizable(false);
        setSize(new java.awt.Dimension(500, 500));
        // With no layout manager, labels sit at absolute pixel positions, which setLocation
        // changes directly.
        getContentPane().setLayout(null);
        getContentPane().add(prog);
        prog.setBounds(35, 22, 146, 20);

        Bunny.setBackground(new java.awt.Color(204, 255, 255));
        Bunny.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pelvenia/bunny.png")));
        Bunny.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        Bunny.setPreferredSize(new java.awt.Dimension(150, 150));
        getContentPane().add(Bunny);
        Bunny.setBounds(80, 270, 150, 150);

        Carrot.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pelvenia/carrot.png")));
        Carrot.setSize(new java.awt.Dimension(45, 90));
        getContentPane().add(Carrot);
        Carrot.setBounds(380, 80, 45, 90);

        Pinecone.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pelvenia/pinecone.png")));
        getContentPane().add(Pinecone);
        Pinecone.setBounds(220, 90, 50, 50);

        Score.setText("Score:");
        getContentPane().add(Score);
        Score.setBounds(226, 22, 38, 16);

        ScoreLabel.setText("0");
        getContentPane().add(ScoreLabel);
        ScoreLabel.setBounds(320, 10, 230, 40);

        Baby.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pelvenia/baby.png")));
        getContentPane().add(Baby);
        Baby.setBounds(100, 90, 50, 50);

        pack();
        // This centers the window on screen, replacing the position given by setBounds above.
        setLocationRelativeTo(null);
    }

    int score = 0;
    int level = 0;
    /**
     * Called each tick after MoveDown. The bunny's catch box is x from getX() to getX()+127 and y
     * from getY()+40 to getY()+140, inside its 150x150 label. An item counts as caught when its
     * left or right edge lies in the box horizontally and its top or bottom edge lies in the box
     * vertically. The 45x90 and 50x50 sizes match the item labels' bounds.
     */
    public void CheckProg() { //to tell if our bunny caught a carrot, pinecone, or a baby bunny
        int bx1 = Bunny.getX();
        int bx2 = Bunny.getX() + 127; //to get the right side x axis of the bunny
        int by1 = Bunny.getY() + 40;
        int by2 = Bunny.getY() + 140;
        // These corners are read once before any respawn, and each item is counted at most once.
        int cx1 = Carrot.getX();
        int cx2 = Carrot.getX() + 45;
        int cy1 = Carrot.getY();
        int cy2 = Carrot.getY() + 90;
        int px1 = Pinecone.getX();
        int px2 = Pinecone.getX() + 50;
        int py1 = Pinecone.getY();
        int py2 = Pinecone.getY() + 50;
        int bax1 = Baby.getX();
        int bax2 = Baby.getX() + 50;
        int bay1 = Baby.getY();
        int bay2 = Baby.getY() + 50;

        //to check if the bunny in our game has caught a carrot
        if (bx1 <= cx1 && bx2 >= cx1) {
            if (by1 <= cy1 && by2 >= cy1) {
                // Each carrot caught adds 100 points and one level, which speeds up every fall by
                // 2 pixels per tick.
                score = score + 100;
                ScoreLabel.setText(String.valueOf(score));
                level++;
                Carrot.setVisible(false);
                CSpawn();
                carrot.setFramePosition(0);
                carrot.start();
            } else if (by1 <= cy2 && by2 >= cy2) {
                score = score + 100;
                ScoreLabel.setText(String.valueOf(score));
                level++;
                Carrot.setVisible(false);
                CSpawn();
                carrot.setFramePosition(0);
                carrot.start();

            }
        } else if (bx1 <= cx2 && bx2 >= cx2) {
            if (by1 <= cy1 && by2 >= cy1) {
                score = score + 100;
                ScoreLabel.setText(String.valueOf(score));
                level++;
                Carrot.setVisible(false);
                CSpawn();
                carrot.setFramePosition(0);
                carrot.start();
            } else if (by1 <= cy2 && by2 >= cy2) {
                score = score + 100;
                ScoreLabel.setText(String.valueOf(score));
                level++;
                Carrot.setVisible(false);
                CSpawn();
                carrot.setFramePosition(0);
                carrot.start();
            }
        }
        //to check if the bunny in our game has caught a pinecone
        if (bx1 <= px1 && bx2 >= px1) {
            if (by1 <= py1 && by2 >= py1) {
                // A pinecone hit costs 20 health, the same as a missed carrot. From a full bar of
                // 100, five such losses end the game.
                prog.setValue(prog.getValue() - 20);
                Pinecone.setVisible(false);
                PSpawn();
                pinecone.setFramePosition(0);
                pinecone.start();
            } else if (by1 <= py2 && by2 >= py2) {
                prog.setValue(prog.getValue() - 20);
                Pinecone.setVisible(false);
                PSpawn();
                pinecone.setFramePosition(0);
                pinecone.start();
            }

        } else if (bx1 <= px2 && bx2 >= px2) {
            if (by1 <= py1 && by2 >= py1) {
                prog.setValue(prog.getValue() - 20);
                Pinecone.setVisible(false);
                PSpawn();
                pinecone.setFramePosition(0);
                pinecone.start();
            } else if (by1 <= py2 && by2 >= py2) {
                prog.setValue(prog.getValue() - 20);
                Pinecone.setVisible(false);
                PSpawn();
                pinecone.setFramePosition(0);
                pinecone.start();
            }
        }
        //to check if the bunny in our game has caught a baby bunny
        if (bx1 <= bax1 && bx2 >= bax1) {
            if (by1 <= bay1 && by2 >= bay1) {
                // A baby bunny adds 10 health. The bar stops at its maximum of 100, so the gain is
                // lost when the bar is already full.
                prog.setValue(prog.getValue() + 10);
                Baby.setVisible(false);
                BSpawn();
                baby.setFramePosition(0);
                baby.start();
            } else if (by1 <= bay2 && by2 >= bay2) {
                prog.setValue(prog.getValue() + 10);
                Baby.setVisible(false);
                BSpawn();
                baby.setFramePosition(0);
                baby.start();
            }

        } else if (bx1 <= bax2 && bx2 >= bax2) {
            if (by1 <= bay1 && by2 >= bay1) {
                prog.setValue(prog.getValue() + 10);
                Baby.setVisible(false);
                BSpawn();
                baby.setFramePosition(0);
                baby.start();
            } else if (by1 <= bay2 && by2 >= bay2) {
                prog.setValue(prog.getValue() + 10);
                Baby.setVisible(false);
                BSpawn();
                baby.setFramePosition(0);
                baby.start();
            }
        }
        // Zero is always reached because the bar cannot go below its minimum.
        if (prog.getValue() == 0) {
            // The score is passed on before the result window is shown, so that window opens with
            // the final value.
            PelveNia.formC.ReceiveScore(score);
            this.dispose();
            // This runs on the game thread itself, so it only sets the interrupt flag. The next
            // Thread.sleep then throws at once and ends the loop.
            g.interrupt();
            PelveNia.formC.setVisible(true);
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // This opens only this window, without starting the game thread, so nothing falls.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                new GameArea().setVisible(true);
            }
        });
    }
    private javax.swing.JLabel Baby;
    private javax.swing.JLabel Bunny;
    private javax.swing.JLabel Carrot;
    private javax.swing.JLabel Pinecone;
    private javax.swing.JLabel Score;
    private javax.swing.JLabel ScoreLabel;
    private javax.swing.JProgressBar prog;
}
