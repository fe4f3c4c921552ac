package presentation;

/** What a screen's createPresenter() gives: the presenter that the screen made itself. */
public interface CreditPresenterFactory {
}
