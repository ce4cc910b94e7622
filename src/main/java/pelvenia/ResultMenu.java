package pelvenia;

/**
 * Result window: shown when the health bar reaches 0, with the final score of the game.
 */
public class ResultMenu extends javax.swing.JFrame {

    /** Creates new form ResultMenu */
    public ResultMenu() {
        initComponents();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        ResultTitle = new javax.swing.JLabel();
        ScoreLabel = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("PelveNia");
        setPreferredSize(new java.awt.Dimension(500, 500));
        setResizable(false);
        setSize(new java.awt.Dimension(500, 500));
        getContentPane().setLayout(null);

        ResultTitle.setFont(new java.awt.Font("Lucida Grande", 0, 36));
        ResultTitle.setText("Final Score");
        getContentPane().add(ResultTitle);
        ResultTitle.setBounds(150, 160, 220, 98);

        ScoreLabel.setFont(new java.awt.Font("Lucida Grande", 0, 24));
        ScoreLabel.setText("0");
        getContentPane().add(ScoreLabel);
        ScoreLabel.setBounds(150, 240, 220, 40);

        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Called by the game window before this window is shown, so it opens with the final score.
     */
    public void ReceiveScore(int score) {
        ScoreLabel.setText(String.valueOf(score));
    }

    private javax.swing.JLabel ResultTitle;
    private javax.swing.JLabel ScoreLabel;
}
