package unnamed;

public interface PremiumPresenter extends ListScreen {
}
