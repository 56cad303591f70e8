/*
 * Declares the calls a choice peer receives when elements are inserted, deleted, replaced,
 * restyled or selected.
 */
package javax.microedition.lcdui;

interface IChoicePeer {
	void insert(int elementNum, String stringPart, Image imagePart);
	void delete(int elementNum);
	void deleteAll();
	void set(int elementNum, String stringPart, Image imagePart);
	void setFont(int elementNum, Font font);
	void setSelectedIndex(int elementNum, boolean selected);
}
