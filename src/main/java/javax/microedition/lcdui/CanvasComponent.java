/*
 * Wraps a Canvas for the display layer, forwarding pointer events to it while claiming no minimum
 * size, no focus indicator and no painting of its own.
 */
package javax.microedition.lcdui;

class CanvasComponent extends DisplayableComponent {
	Canvas fCanvas;
 public CanvasComponent(CanvasPeer peer) {
  super(peer);
  // Throws ClassCastException if the peer's displayable is not a Canvas.
  fCanvas = (Canvas) peer.fDisplayable;
 }


 int getMinimumWidth() {
  return 0;
 }

 int getMinimumHeight() {
  return 0;
 }

 boolean getShowsFocus(){
  return false;
 }

 void paint(Graphics g) {
 }

 boolean pointerDragged(int x, int y) {
  try{
	fCanvas.pointerDragged(x, y);
  } catch (Exception e){
  	e.printStackTrace();
  }
  // Reports the event as handled even when the canvas threw, since exceptions are only printed.
  return true;
 }

 boolean pointerPressed(int x, int y) {
  try{
	fCanvas.pointerPressed(x, y);
  } catch (Exception e){
  	e.printStackTrace();
  }
  return true;
 }

 boolean pointerReleased(int x, int y) {
  try{
	fCanvas.pointerReleased(x, y);
  } catch (Exception e){
  	e.printStackTrace();
  }
  return true;
 }

 boolean traverse(int direction, int viewportWidth, int viewportHeight, int[] visRect_inout, int x, int y){
  // Claims traversal as handled without changing visRect_inout.
  return true;
 }

}
