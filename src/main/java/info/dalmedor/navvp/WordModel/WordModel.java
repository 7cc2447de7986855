/*
 * Mutable word-and-meaning pair, filled through setters and returned in the database's recent and
 * favourite lists.
 */
package info.dalmedor.navvp.WordModel;

public class WordModel {
    private String word;
    private String meaning;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }
}
