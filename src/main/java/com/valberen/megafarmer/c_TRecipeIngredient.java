package com.valberen.megafarmer;

/**
 * Holds one recipe ingredient: the needed ware id, its amount and an optional weight, which is -1
 * when unset.
 */
class c_TRecipeIngredient extends Object{
	int m_needProduct=0;
	int m_needSum=0;
	int m_needWeight=-1;
	public final c_TRecipeIngredient m_TRecipeIngredient_new(){
		return this;
	}
}
