package app.analysis;

/** Thrown when a file cannot be analysed. **/
public class AnalysisException extends Exception{

    /**
     * The message always carries the given file path.
     */
    public AnalysisException(String filePath){
        super("Not able to analyse file : "+filePath);
    }
}
