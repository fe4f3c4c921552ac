// The chat screen's controller type (= creditinfo.CreditInfoController of the ChatView).
package chatpresenter;

public abstract class ChatPresenter<M> extends creditinfo.CreditInfoController<chatview.ChatView> {
}
