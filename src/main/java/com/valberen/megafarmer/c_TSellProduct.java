package com.valberen.megafarmer;

class c_TSellProduct
{
    //Field _price:Int
	int m__price = 0;
    //Field _currentPrice:Int
	int m__currentPrice = 0;
    //Field _wareID:Int
	int m__wareID = 0;
    //Field _needWareID:Int=-1
	int m__needWareID = -1;
    //Field _needRecipeID:Int=-1
	int m__needRecipeID = -1;
    public final int p_OnCalc()
    {
        // Each calculation restarts from the base price, discarding any earlier change to the
        // current price.
        m__currentPrice = m__price;
        return 0;
    }
    public final c_TSellProduct m_TSellProduct_new()
    {
        return this;
    }
}
