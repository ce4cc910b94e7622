/*
 * Builds the three windows once into static fields, which the forms use to hand control to each
 * other, then shows the start menu.
 */
package pelvenia;

public class PelveNia {
    public static StartMenu formA;
    public static GameArea formB;
    public static ResultMenu formC;
    
    public static void main(String[] args) {
        formA = new StartMenu();
        formB = new GameArea();
        formC = new ResultMenu();
        formA.setVisible(true);
    }
}
