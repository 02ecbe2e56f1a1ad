/*
 * Holds an int id, an answer string and two string arrays, tips and keyboard letters. All four are
 * set in the constructor and can be replaced through setters. The arrays are stored and returned
 * as the same references, so changes made to them from outside show through.
 */
package com.branevex.flowers.coreData;

public class Image {
    private int _id;
    private String answer;
    private String[] tips;
    private String[] keyboard;
    /**
     * The arrays are kept as passed, not copied.
     */
    public Image(int id, String ans, String[] tips, String[] keyboardLetters) {
        this._id = id;
        this.answer = ans;
        this.tips=tips;
        this.keyboard=keyboardLetters;
    }
    /**
     * Returns the same field as getId.
     */
    public int get_id() {
        return _id;
    }

    public String[] getTips() {
        return tips;
    }

    public void setTips(String[] tips) {
        this.tips = tips;
    }

    public String[] getKeyboard() {
        return keyboard;
    }

    public void setKeyboard(String[] keyboard) {
        this.keyboard = keyboard;
    }

    public int getId() {
        return _id;
    }

    public void setId(int id) {
        this._id = id;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String ans) {
        this.answer = ans;
    }

    @Override
    public String toString() {
        // The id is printed in quotes even though it is an int, and both arrays are left out.
        return "Image{" +
                "_id='" + _id + '\'' +
                ", answer='" + answer + '\'' +
                '}';
    }
}
