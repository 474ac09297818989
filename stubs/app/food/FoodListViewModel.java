package app.food;

/**
 * Stand-in for the ads SDK's native ad data (obfuscated, named here as the app's import names it;
 * no registry serves that SDK): the item an ad click hands on.
 */
public final class FoodListViewModel {
}
