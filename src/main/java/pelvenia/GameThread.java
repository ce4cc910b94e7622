/*
 * Runs the game loop for one GameArea: each pass moves the falling items down, then checks catches
 * and the health bar, then waits one second.
 */
package pelvenia;

public class GameThread extends Thread {

    private GameArea ga;

    public GameThread(GameArea ga) {
        this.ga = ga;
    }

    public void pause() {// stops the game loop
        interrupt();
    }

    @Override
    public void run() {
        boolean loop = true;
        while (loop) {
            ga.MoveDown();
            ga.CheckProg();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException ex) {
                loop = false;
            }
        }
    }
}
