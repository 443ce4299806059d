/*
 * Sums an integrand's cursor samples over a range, stopping early when a guard flag is set.
 */
package app.geometry;

class Integrator implements Integration
{
    private double scale=2.;

    // Adds up the values the integrand's cursor yields over the given range.
    private double interval(Model.Section.Integrand integrand, Range range)
    {
        // Read once; if nonzero, the sum returns after the first sample.
        int flag = Guard.flag;
        Cursor cursor = integrand.cursor(range);
        double sum=0.;
        Model.Sample.Point first = cursor.current();
        double total;
        while(cursor.hasNext())
        {
            total = sum + cursor.sample().value();
            if(flag != 0) return total;
            sum = total;
            cursor.advance();
            if(flag != 0) break;
        }
        // An empty cursor yields 0.
        total = sum;
        return total;
    }
}
