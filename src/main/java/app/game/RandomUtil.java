package app.game;

import java.util.Random;

public class RandomUtil {
    public static Random random = new Random();

    /**
     * Both ends are inclusive and the order of the arguments does not matter, for example (3, 1)
     * gives 1, 2 or 3.
     */
    public static int randomInRange(int i, int j){
        int min = Math.min(i, j);

        int max = Math.max(i, j);



        return ( Math.abs(random.nextInt()) % (max - min + 1)) + min;

    }

    /**
     *  Randomize an array in place - shuffle its contents
     *
     * @param arr  array to randomize
     *
     */
    public void shuffle(Integer[] arr){
        // Fisher–Yates: each slot from the end swaps with a random slot at or before it. Arrays of
        // length 0 or 1 are left as they are.
        for (int i = arr.length - 1; i > 0; --i){
            // nextInt(i + 1) already falls in 0..i, so abs and the modulo leave it unchanged.
            int j =  Math.abs(random.nextInt(i+1)) % arr.length;
            Integer temp = arr[i];
            arr[i] = arr[j];
            arr[j] = temp;
        }
    }
}
